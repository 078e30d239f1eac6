/*
 * Loads a user's finished download records off the main thread, drops those whose file is gone,
 * and hands the rest to the view. The query and file checks run on the RxJava io scheduler, and
 * results arrive on the Android main thread. The list goes to querySucess and an error message
 * goes to queryFail, both on the mView held by the base presenter.
 */
package com.ralrevel.module_download.persenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.module_download.model.DownLoadModel;
import com.ralrevel.module_download.view.DownLoadView;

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

public class DownLoadedPresenter extends BasePresenter<DownLoadView, DownLoadModel> {

    /**
     * Reads the finished records for mUid and checks each record's download path on disk. A record
     * whose file is missing is removed from the returned list and also from the store through
     * DownloadFileUtil.delete. The list is then emitted once. For example, three records with one
     * missing file give a two-item list and one delete call.
     */
    public void getDownLoadedApk(String mUid) {
        Observable.create((ObservableOnSubscribe<List<DownloadEntity>>) emitter -> {
            List<DownloadEntity> downloadEntities = DownloadFileUtil.queryfinshApkList(mUid);
            // When MyUtil.isEmpty reports the list empty, it is emitted unchanged without file
            // checks. The return stops a second emission from following onComplete.
            if (MyUtil.isEmpty(downloadEntities)) {
                emitter.onNext(downloadEntities);
                emitter.onComplete();
                return;
            }
            // drop records whose file no longer exists on disk
            Iterator<DownloadEntity> iterator = downloadEntities.iterator();
            while (iterator.hasNext()) {
                DownloadEntity entity = iterator.next();
                File file = new File(entity.getDownloadPath());
                if (!file.exists()) {
                    // Removing through the iterator rather than the list keeps the loop valid and
                    // avoids a ConcurrentModificationException.
                    iterator.remove();
                    DownloadFileUtil.delete(mUid, entity.getDownloadUrl());
                }
            }
            emitter.onNext(downloadEntities);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DownloadEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<DownloadEntity> downloadEntities) {
                        // observeOn puts this on the main thread, so the view can update widgets
                        // directly.
                        mView.querySucess(downloadEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An exception from the query or from a delete call ends up here, and only
                        // its message is passed on.
                        mView.queryFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
