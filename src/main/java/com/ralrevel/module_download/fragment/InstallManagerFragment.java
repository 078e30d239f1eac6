/*
 * Lists the installed apps the presenter reports and lets each row be uninstalled or installed
 * from its downloaded APK. The list is loaded when the view is built and reloaded each time the
 * page becomes visible. A loading dialog covers each uninstall and the reload that follows it, and
 * every presenter callback dismisses it. A successful uninstall triggers a fresh list query, so
 * the removed app drops out of the list.
 */
package com.ralrevel.module_download.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.download.utils.Utils;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.module_download.R;
import com.ralrevel.module_download.adapter.InstallManagerAdapter;
import com.ralrevel.module_download.model.InstallManagerModel;
import com.ralrevel.module_download.persenter.InstallManagerPresenter;
import com.ralrevel.module_download.view.InstallManagerView;

import java.io.File;
import java.util.List;

/**
 * @Description: 安装的软件
 */
public class InstallManagerFragment extends BaseFragment<InstallManagerPresenter, InstallManagerModel> implements InstallManagerView, InstallManagerAdapter.onUnInstallClick {

    /**
     * Created on the first non-empty list and reused afterwards, so later lists only swap its
     * data.
     */
    private InstallManagerAdapter adapter;
    private RecyclerView installRecyclerView;

    public static InstallManagerFragment newInstance() {
        return new InstallManagerFragment();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.download_fragment_install_manager;
    }

    @Override
    protected void initView() {
        installRecyclerView = mView.findViewById(R.id.installRecyclerView);

        mPresenter.getInstallApk();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes whenever the page becomes visible; the null check skips the call if it comes
        // before the presenter is set.
        if (isVisibleToUser){
            if (mPresenter!=null){
                mPresenter.getInstallApk();
            }
        }
    }

    @Override
    public void getSuccessApkList(List<DownloadEntity> entities) {
        // Closes the dialog opened by an uninstall or by the reload that follows it.
        LoadingDialog.dismissLoading();
        if (entities.isEmpty()){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }else {
            showContent();
            // Only the first non-empty list builds the adapter and registers this fragment as its
            // uninstall/install listener.
            if (adapter == null){
                adapter = new InstallManagerAdapter(getContext(),entities);
                installRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                installRecyclerView.setAdapter(adapter);
                adapter.setUnInstallClick(this);
            }else {
                adapter.setNewData(entities);
            }
        }
    }

    @Override
    public void unInstallApk(DownloadEntity entity) {
        // The dialog stays up until one of the uninstall callbacks dismisses it.
        LoadingDialog.showLoading(getActivity(),"加载中..");
        mPresenter.unInstallApk(entity);
    }

    @Override
    public void InstallApk(DownloadEntity entity) {
        // Installs from the APK kept at the entry's download path.
        File apkFile = new File(entity.getDownloadPath());
        Utils.installAPK(apkFile,mContext);
    }

    @Override
    public void getFailedApkList(String err) {
        LoadingDialog.dismissLoading();
        showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
    }

    @Override
    public void unInstallApkFailed(String msg) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void unInstallApkSuccess(Boolean isInstall) {
        LoadingDialog.dismissLoading();
        // On success a new dialog covers the reload, which getSuccessApkList or getFailedApkList
        // then dismisses; a false result only shows an uninstall-failed toast.
        if (isInstall){
            LoadingDialog.showLoading(getContext(),"加载中..");
            mPresenter.getInstallApk();
        }else {
            ToastUtils.showToast(getActivity(), "卸载失败");
        }
    }
}
