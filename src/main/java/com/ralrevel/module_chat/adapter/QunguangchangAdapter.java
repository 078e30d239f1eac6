/*
 * Fills the shared chat row for each group in the group square: picture with corner radius 10,
 * name, the group's notice as the text line and the member count in the action slot. No listener
 * is set on the action view.
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.QunguangchangBean;

import java.util.List;

/**
 * 群广场: each group with its notice and member count; taps are the list's own.
 */
public class QunguangchangAdapter extends ChatListAdapter<QunguangchangBean> {

    public QunguangchangAdapter(Context context, List<QunguangchangBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(QunguangchangBean bean, ImageView img, TextView name, TextView content, TextView action) {
        GlideUtils.setCornersRadiusImage(img, bean.getXy_img(), 10, R.mipmap.common_icon_default_header);
        name.setText(bean.getXy_name());
        content.setText(bean.getXy_notice());
        // The count goes through %s, so xy_count 12 shows "12人" and 0 shows "0人".
        action.setText(String.format("%s人", bean.getXy_count()));
    }
}
