/*
 * Shows the current user's finished downloads in a list and lets each row either launch the
 * installed app or open its downloaded APK. The presenter is asked for the entries when the view
 * is built and again each time the page becomes visible to the user, and its answer comes back
 * through querySucess or queryFail. The first non-empty answer builds the adapter and registers
 * this fragment as its click listener; later answers only replace the adapter's data.
 */
package com.ralrevel.module_download.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.download.utils.Utils;
import com.ralrevel.module_download.R;
import com.ralrevel.module_download.adapter.DownLoadedAdapter;
import com.ralrevel.module_download.model.DownLoadModel;
import com.ralrevel.module_download.persenter.DownLoadedPresenter;
import com.ralrevel.module_download.view.DownLoadView;

import java.io.File;
import java.util.List;

/**
 * @Description: 已下载
 */
public class DownloadedFragment extends BaseFragment<DownLoadedPresenter, DownLoadModel> implements DownLoadView,DownLoadedAdapter.onStartClick {

    /**
     * Stays null until the first non-empty result, which creates it; later results reuse it
     * through setNewData.
     */
    private DownLoadedAdapter adapter;
    private RecyclerView downloadedRecycler;

    public static DownloadedFragment newInstance() {
        return new DownloadedFragment();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.download_fragment_downloaded;
    }

    @Override
    protected void initView() {
        mPresenter.getDownLoadedApk(AppConfig.getUid());

        downloadedRecycler = mView.findViewById(R.id.downloadedRecycler);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-queries every time the page becomes visible so the list picks up downloads finished
        // elsewhere; the null check skips the query if this runs before the presenter has been
        // set.
        if (isVisibleToUser){
            if (mPresenter!=null){
                mPresenter.getDownLoadedApk(AppConfig.getUid());
            }
        }
    }

    @Override
    public void querySucess(List<DownloadEntity> loadedApks) {
        if (MyUtil.isEmpty(loadedApks)){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }else {
            showContent();
            // Only the first non-empty result wires up the layout manager, adapter and click
            // listener; doing that again would reset scroll position and register the listener
            // twice.
            if (adapter == null) {
                adapter = new DownLoadedAdapter(getContext(),loadedApks);
                downloadedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                downloadedRecycler.setAdapter(adapter);
                adapter.setStartClick(this);
            }else {
                adapter.setNewData(loadedApks);
            }
        }
    }

    @Override
    public void queryFail(String str) {
        showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
    }

    @Override
    public void onStartClick(DownloadEntity entity,boolean b) {
        // The adapter's flag picks the action: true launches the installed app by its package
        // name, false opens the downloaded file at the entry's download path.
        if (b){
            final PackageManager packageManager = mActivity.getPackageManager();
            if (packageManager == null) {
                return;
            }
            // Android returns null here when the package is not installed or has no launcher
            // activity, which falls through to the wrong-package toast.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(entity.getApkPackage());
            if (launchIntent != null) {
                // Starts the app in its own task rather than on top of this activity's stack.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            } else {
                ToastUtils.showToast(getContext(),"包名不对");
            }
        }else {
            File apkFile = new File(entity.getDownloadPath());
            Utils.openFile(getActivity(), apkFile);
        }
    }
}
