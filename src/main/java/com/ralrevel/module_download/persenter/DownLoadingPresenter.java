/*
 * Runs two download-record lookups on the io scheduler and reports each result to DownLoadingView
 * on the main thread. getDownLoadingApk fetches a list for a user, filtered by the isDownLoading
 * flag, and routes it to querySuccess or queryFail. getDownLoadStopApk fetches one record by user
 * and URL and routes it to queryStopSuccess or queryStopFail. The two calls share no state apart
 * from the view from the base presenter.
 */
package com.ralrevel.module_download.persenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.module_download.model.DownLoadingModel;
import com.ralrevel.module_download.view.DownLoadingView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownLoadingPresenter extends BasePresenter<DownLoadingView, DownLoadingModel> {

    /**
     * Emits a single list from DownloadFileUtil.querydownLoadingApk and passes isDownLoading
     * straight through to that query, so the query defines what the flag means. This emitter never
     * calls onComplete, so the onComplete below is not reached on this path.
     */
    public void getDownLoadingApk(String mUid,boolean isDownLoading) {
        Observable.create((ObservableOnSubscribe<List<DownloadEntity>>) emitter ->
                emitter.onNext(DownloadFileUtil.querydownLoadingApk(mUid,isDownLoading))
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DownloadEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<DownloadEntity> downloadEntities) {
                        mView.querySuccess(downloadEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the exception's message is forwarded, and it can be null for
                        // exceptions built without one.
                        mView.queryFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Looks up the one record stored for this user and download URL and emits it. Nothing here
     * checks whether the record's file still exists.
     */
    public void getDownLoadStopApk(String mUid, String url) {
        Observable.create((ObservableOnSubscribe<DownloadEntity>) emitter -> {
            emitter.onNext(DownloadFileUtil.query(mUid, url));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DownloadEntity entity) {
                        mView.queryStopSuccess(entity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // As with the list query, only the exception message reaches the view.
                        mView.queryStopFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
