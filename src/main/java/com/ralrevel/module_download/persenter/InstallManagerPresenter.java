/*
 * Backs the install-manager screen: it lists the current user's finished downloads and deletes one
 * download's file and record. Both methods do their file and database work on the io scheduler and
 * switch to the main thread for callbacks. Each method hands its Disposable to mRxManager from the
 * base presenter. The user id is read from AppConfig.getUid() at call time rather than passed in.
 */
package com.ralrevel.module_download.persenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.download.utils.FileUtils;
import com.ralrevel.module_download.model.InstallManagerModel;
import com.ralrevel.module_download.view.InstallManagerView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class InstallManagerPresenter extends BasePresenter<InstallManagerView, InstallManagerModel> {


    /**
     * Deletes the file at the entity's download path first. The stored record is removed only if
     * that delete succeeds, and then true is emitted. If the file delete fails, the record stays
     * and false is emitted. Both outcomes reach the view through unInstallApkSuccess.
     * unInstallApkFailed is used only when an exception is thrown.
     */
    public void unInstallApk(DownloadEntity entity) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            if (FileUtils.deleteFile(entity.getDownloadPath())) {
                // Because this runs only after a successful file delete, a record is never dropped
                // while its file remains on disk.
                DownloadFileUtil.delete(AppConfig.getUid(), entity.getDownloadUrl());
                emitter.onNext(true);
            } else {
                emitter.onNext(false);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to mRxManager, which the other two presenters in
                        // this package do not do.
                        mRxManager.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Boolean dataBeans) {
                        mView.unInstallApkSuccess(dataBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.unInstallApkFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies the same pruning as the downloaded list: each record whose file is missing is
     * removed from the list and deleted from the store. The remaining list is then emitted. Unlike
     * DownLoadedPresenter, an empty list does not return early and shares the single emit below.
     */
    public void getInstallApk() {

        Observable.create((ObservableOnSubscribe<List<DownloadEntity>>) emitter -> {
            List<DownloadEntity> list = DownloadFileUtil.queryfinshApkList(AppConfig.getUid());
            if (!MyUtil.isEmpty(list)) {
                // drop records whose file no longer exists on disk
                Iterator<DownloadEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DownloadEntity entity = iterator.next();
                    File file = new File(entity.getDownloadPath());
                    if (!file.exists()) {
                        // iterator.remove keeps the loop valid while the list shrinks, and the
                        // store delete keeps the stored records in step with the list.
                        iterator.remove();
                        DownloadFileUtil.delete(AppConfig.getUid(), entity.getDownloadUrl());
                    }
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DownloadEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Same registration as in unInstallApk, so both subscriptions are held by
                        // the presenter's mRxManager.
                        mRxManager.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<DownloadEntity> dataBeans) {
                        mView.getSuccessApkList(dataBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getFailedApkList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
