/*
 * Shows the current user's in-progress downloads and keeps each row's progress, completion and
 * pause state in step with the download engine. The presenter loads the list once in initView, and
 * querySuccess refills the shared list that the adapter was built with. Afterwards, EventBus
 * events from the download tasks update or remove rows by matching the task key against each
 * entry's download URL. A row tap pauses or resumes the task through Aria and then asks the
 * presenter for the entry, whose refreshed copy queryStopSuccess swaps into the list. Registration
 * with EventBus happens in initView and is undone in onDestroy.
 */
package com.ralrevel.module_download.fragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.download.aria.core.Aria;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.download.aria.core.download.DownloadTask;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_download.R;
import com.ralrevel.module_download.adapter.DownLoadingToAdapter;
import com.ralrevel.module_download.model.DownLoadingModel;
import com.ralrevel.module_download.persenter.DownLoadingPresenter;
import com.ralrevel.module_download.view.DownLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 下载中
 */
public class DownloadingFragment extends BaseFragment<DownLoadingPresenter,DownLoadingModel> implements DownLoadingView,DownLoadingToAdapter.flikerOnClick{

    private RecyclerView downloadingRecycler;
    private DownLoadingToAdapter adapter;
    /**
     * Backing list handed to the adapter at construction, so it is refilled in place and never
     * reassigned; a new list object would leave the adapter showing stale rows.
     */
    private List<DownloadEntity> loadFileInfos = new ArrayList<>();

    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.download_fragment_downloading;
    }

    @Override
    protected void initView() {
        downloadingRecycler = mView.findViewById(R.id.downloadingRecycler);
        downloadingRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Must stay paired with the unregister in onDestroy, or the bus would keep delivering
        // events to a destroyed fragment.
        EventBusUtils.register(this);

        mPresenter.getDownLoadingApk(AppConfig.getUid(),true);
    }

    //下载中的文件信息
    @Override
    public void querySuccess(List<DownloadEntity> loadedApks) {
        if (MyUtil.isEmpty(loadedApks)){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }else {
            // Clearing and re-adding keeps the same list instance the adapter already holds, so
            // notifyDataSetChanged is enough to show the new rows.
            loadFileInfos.clear();
            loadFileInfos.addAll(loadedApks);
            if (adapter == null){
                adapter = new DownLoadingToAdapter(mActivity,loadFileInfos,this);
                downloadingRecycler.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //当有下载任务的时候更新进度和状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        // 7：进度更新
        if (event.getCode() == 7){
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0;i<loadFileInfos.size();i++){
                // A task matches a row when its key equals the row's download URL; rows already
                // marked complete are skipped so a late progress event cannot overwrite them.
                if (TextUtils.equals(loadFileInfos.get(i).getDownloadUrl(),task.getKey()) && !loadFileInfos.get(i).getIsDownloadComplete()){
                    loadFileInfos.get(i).setCurrentProgress(task.getDownloadEntity().getCurrentProgress());
                    // The non-null payload lets RecyclerView hand the change to the adapter's
                    // payload-aware bind instead of rebinding the whole row.
                    adapter.notifyItemChanged(i,1);
                }
            }
        // 18：任务移除
        }else if (event.getCode() == 18){
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0;i<loadFileInfos.size();i++){
                // A removed task drops its row and notifies that exact position so the list
                // animates the removal.
                if (TextUtils.equals(loadFileInfos.get(i).getDownloadUrl(),task.getKey())){
                    loadFileInfos.remove(i);
                    adapter.notifyItemRemoved(i);
                    // Switches to the empty view once the last row is gone.
                    if (MyUtil.isEmpty(loadFileInfos)){
                        showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
                    }
                }
            }
        // 8、9：下载结束，同步完成状态
        }else if (event.getCode() == 8 || event.getCode() == 9){
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0;i<loadFileInfos.size();i++){
                if (TextUtils.equals(loadFileInfos.get(i).getDownloadUrl(),task.getKey())){
                    // Codes 8 and 9 copy the task's completion flag into the row so the adapter
                    // can redraw it in its finished or stopped state.
                    loadFileInfos.get(i).setIsDownloadComplete(task.getDownloadEntity().getIsDownloadComplete());
                    adapter.notifyItemChanged(i,1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event subscription lives for the fragment's whole life, not just while it is
        // visible, so it is released only here.
        EventBusUtils.unregister(this);
    }

    @Override
    public void queryFail(String err) {
        showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
    }

    //暂停成功后更换状态并更新UI
    @Override
    public void queryStopSuccess(DownloadEntity entity) {
        // Finds the first row whose URL equals the returned entity's URL and replaces it at the
        // same index, keeping the row order and position intact.
        for (int i = 0;i<loadFileInfos.size();i++){
            if (loadFileInfos.get(i).getDownloadUrl().equals(entity.getDownloadUrl())){
                loadFileInfos.remove(i);
                loadFileInfos.add(i,entity);
                adapter.notifyItemChanged(i,1);
                break;
            }
        }
    }

    @Override
    public void queryStopFail(String msg) {

    }

    //下载的暂停和开始
    @Override
    public void onClick(int position) {
        Log.e("TAG","position长度："+position+"----------loadFileInfos长度："+loadFileInfos.size());
        // A running row is paused. Any other state is resumed.
        if (loadFileInfos.get(position).getState() == DownloadEntity.STATE_RUNNING){
            // The task is addressed by URL, image and package taken from the tapped row; pause and
            // resume act on that same task.
            Aria.download(this)
                    .load(loadFileInfos.get(position).getDownloadUrl(), loadFileInfos.get(position).getApkImg(),loadFileInfos.get(position).getApkPackage())
                    .pause();
        }else {
            Aria.download(this)
                    .load(loadFileInfos.get(position).getDownloadUrl(), loadFileInfos.get(position).getApkImg(),loadFileInfos.get(position).getApkPackage())
                    .resume();
        }
        // After toggling, the presenter is asked about this URL; a refreshed entity delivered to
        // queryStopSuccess then replaces the row so its pause or run state shows correctly.
        mPresenter.getDownLoadStopApk(AppConfig.getUid(),loadFileInfos.get(position).getDownloadUrl());
    }
}
