/*
 * Binds downloaded packages to rows with an icon, a name, and install and uninstall buttons, and
 * sends both button taps to a single onUnInstallClick callback. Whether the install button shows
 * depends on a check, made on each bind, of whether the entity's package is installed.
 */
package com.ralrevel.module_download.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_download.R;

import java.util.List;

public class InstallManagerAdapter extends BaseQuickAdapter<DownloadEntity, BaseViewHolder> {
    private Context context;
    /**
     * Optional; if it is not set, both buttons ignore taps.
     */
    private onUnInstallClick unInstallClick;

    public InstallManagerAdapter(Context context, List<DownloadEntity> data) {
        super(R.layout.install_fragment_list_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadEntity item) {
        //下载的apk logo
        GlideUtils.setCornersRadiusImage(helper.<ImageView>getView(R.id.downloadApkImage), item.getApkImg(),
                10, R.mipmap.common_icon_corners_default);
        //下载的apk name
        helper.setText(R.id.downloadApkName, item.getFileName());
        //判断是否已经安装
        boolean isInstall = MyUtil.isAppInstalled(context, item.getApkPackage());
        //设置安装按钮是否显示
        if (isInstall) {
            // Both buttons get a visibility in each branch because rows are recycled. A row reused
            // from an installed app has to have its install button shown again.
            helper.findView(R.id.install).setVisibility(View.GONE);
            helper.findView(R.id.uninstall).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.install).setVisibility(View.VISIBLE);
            helper.findView(R.id.uninstall).setVisibility(View.VISIBLE);
        }
        //卸载当前项
        helper.findView(R.id.uninstall).setOnClickListener(view -> {
            if (unInstallClick != null) {
                unInstallClick.unInstallApk(item);
            }
        });
        //安装当前项
        helper.findView(R.id.install).setOnClickListener(view -> {
            if (unInstallClick != null) {
                unInstallClick.InstallApk(item);
            }
        });
    }

    public void setUnInstallClick(onUnInstallClick unInstallClick) {
        this.unInstallClick = unInstallClick;
    }

    /**
     * Both actions receive the row's entity; the adapter itself neither installs nor uninstalls
     * anything.
     */
    public interface onUnInstallClick {

        void unInstallApk(DownloadEntity entity);

        void InstallApk(DownloadEntity entity);

    }
}
