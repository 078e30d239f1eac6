/*
 * Backs a game's detail screen: it loads the game details, reads and saves the favourite status,
 * and checks the local download state of the game's APK. The network calls go through MainModel
 * and report to GameDetailView through Success or Fail callbacks. getGameApk differs: it builds
 * its own stream that reads the download records and the file system on the io scheduler, cleans
 * up stale records or leftover APK files, and delivers on the Android main thread. Every
 * subscription, including the one from getGameApk, is registered with mRxManager.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.download.utils.FileUtils;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameDetailBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 游戏详情
 */
public class GameDetailPresenter extends BasePresenter<GameDetailView, MainModel> {

    /**
     * @param gameId 游戏id
     */
    public void getGameDetail(String gameId) {
        mRxManager.add(mModel.getGameDetail(gameId)
                .subscribe(new Consumer<GameDetailBean>() {
                    @Override
                    public void accept(GameDetailBean gameDetailBean) throws Exception {
                        mView.getGameDetailSuccess(gameDetailBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getGameDetailFail(e.getMessage());
                    }
                }));
    }

    /**
     * 根据app类型查询是否需要下载Apk
     * 查询（本地下载的游戏 更新数据）
     *
     * @param packageName   包名
     * @param softwareNum   游戏id
     * @param softwarePaths 下载地址
     */
    public void getGameApk(String packageName, String softwareNum, String softwarePaths, String download_key) {
        // The lookup and deletions touch stored records and disk, which is why this block runs on
        // Schedulers.io() below rather than on the caller's thread.
        Observable.create((ObservableOnSubscribe<DownloadEntity>) emitter -> {
            DownloadEntity downloadEntity = DownloadFileUtil.query(packageName, softwareNum);

            if (downloadEntity != null) {
                // A download record alone is not enough: the file at its recorded path must still
                // exist, because the record and the file can fall out of step.
                File file = new File(downloadEntity.getDownloadPath());
                if (file.exists()) {
                    emitter.onNext(downloadEntity);
                } else {
                    //查询判读是否本地下载APK存在 如果不存在清楚下载任务
                    DownloadFileUtil.delete(packageName, softwareNum);
                    emitter.onNext(null);
                }
            } else {
                //未查询到下载记录时移除本地旧包
                String path = FileUtils.getGameApkPath(softwarePaths, download_key);
                // The path is built from softwarePaths and download_key; an empty result means
                // there is nothing to delete, so the deletion is skipped.
                if (!MyUtil.isEmpty(path)) {
                    FileUtils.deleteFile(path);
                }
                emitter.onNext(null);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DownloadEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the Disposable in onSubscribe lets mRxManager track this hand-built
                // subscription like the ones returned by subscribe elsewhere in the class.
                mRxManager.add(disposable);
            }

            @Override
            public void onNext(DownloadEntity downloadEntity) {
                mView.getGameApkSuccess(downloadEntity);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.getGameApkFail(throwable.getMessage());
            }

            // Completion needs no view callback; the view hears only through onNext or onError.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 收藏
     */
    public void saveCollectedStatus(String gameId, int status) {
        // status is forwarded unchanged as an int; this class does not check its range or meaning.
        mRxManager.add(mModel.saveCollectedStatus(gameId, status)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.saveCollectedStatusSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.saveCollectedStatusFail(e.getMessage());
                    }
                }));
    }

    /**
     * 获取是否收藏信息
     */
    public void getCollectedStatus(String gameId) {
        // The collected flag arrives as an untyped Object, so the view interprets its value.
        mRxManager.add(mModel.getCollectedStatus(gameId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.getCollectedStatusSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getCollectedStatusFail(e.getMessage());
                    }
                }));
    }

}
