/*
 * Binds finished downloads to list rows that show the app icon, the file name, and one button that
 * either starts or installs the app. On each bind the adapter checks the entity's package name to
 * see whether the app is installed. It then passes that result to the click callback, so the
 * listener can choose the action without checking again.
 */
package com.ralrevel.module_download.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_download.R;

import java.util.List;

public class DownLoadedAdapter extends BaseQuickAdapter<DownloadEntity, BaseViewHolder> {

    private Context context;
    /**
     * Optional; if it is never set, button taps do nothing.
     */
    private onStartClick startClick;

    public DownLoadedAdapter(Context context, List<DownloadEntity> data) {
        super(R.layout.download_list_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadEntity item) {
        //下载的apk logo
        GlideUtils.setCornersRadiusImage(helper.<ImageView>getView(R.id.downloadApkImage), item.getApkImg(),
                10, R.mipmap.common_icon_corners_default);
        //下载的apk name
        helper.setText(R.id.downloadApkName, item.getFileName());
        //判断apk是否已安装
        boolean isInstall = MyUtil.isAppInstalled(context, item.getApkPackage());
        // The label follows the install check made at bind time, so it only changes when the row
        // is bound again.
        if (isInstall) {
            helper.setText(R.id.startUp, "启动");
        } else {
            helper.setText(R.id.startUp, "安装");
        }
        //安装或启动
        helper.findView(R.id.startUp).setOnClickListener(v -> {
            if (startClick != null) {
                startClick.onStartClick(item, isInstall);
            }
        });
    }

    public void setStartClick(onStartClick startClick) {
        this.startClick = startClick;
    }

    /**
     * Receives the row's entity and the install state that was captured when the row was bound.
     */
    public interface onStartClick {
        void onStartClick(DownloadEntity entity, boolean isInstall);
    }

}
