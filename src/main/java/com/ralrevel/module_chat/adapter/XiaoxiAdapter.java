/*
 * Fills the shared chat row for each conversation: picture, name, the last message and its time
 * joined by two spaces, and an unread badge in the action slot.
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.XiaoxiBean;

import java.util.List;

/**
 * 消息: each conversation with its last message and time.
 */
public class XiaoxiAdapter extends ChatListAdapter<XiaoxiBean> {

    public XiaoxiAdapter(Context context, List<XiaoxiBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(XiaoxiBean bean, ImageView img, TextView name, TextView content, TextView action) {
        GlideUtils.setCornersRadiusImage(img, bean.getXy_img(), 10, R.mipmap.common_icon_default_header);
        name.setText(bean.getXy_name());
        content.setText(bean.getXy_content() + "  " + bean.getXy_createtime());
        // Visibility is set both ways, so a reused row never keeps the last row's badge; e.g. 3
        // unread shows "3条未读", while 0 hides it.
        action.setVisibility(bean.getXy_unread() > 0 ? View.VISIBLE : View.GONE);
        action.setText(String.format("%s条未读", bean.getXy_unread()));
    }
}
