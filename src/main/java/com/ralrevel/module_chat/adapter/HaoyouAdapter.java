/*
 * Fills the shared chat row for each user in the friends list, setting the status text and the
 * action label from xy_state. A tap on the action reports the chosen action and the user's id to
 * the listener given at construction.
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.HaoyouBean;

import java.util.List;

/**
 * 好友: each user with a button to befriend (action 0) or, for a friend, unfriend (action 1).
 */
public class HaoyouAdapter extends ChatListAdapter<HaoyouBean> {
    private OnItemClickListener listener;

    public HaoyouAdapter(Context context, List<HaoyouBean> list, OnItemClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /** actionType 0: befriend, 1: unfriend. */
    public interface OnItemClickListener {
        void onItem(int actionType, int xy_id);
    }

    @Override
    protected void bind(HaoyouBean bean, ImageView img, TextView name, TextView content, TextView action) {
        GlideUtils.setCornersRadiusImage(img, bean.getXy_userface(), 10, R.mipmap.common_icon_default_header);
        name.setText(bean.getXy_uname());
        // e.g. state 2 gives 等待对方同意 with actionType 0 (结交); state 1 gives 好友 with actionType 1
        // (绝交); any other state gives an empty line and 结交.
        content.setText(bean.getXy_state() == 1 ? "好友" : bean.getXy_state() == 2 ? "等待对方同意" : "");
        int actionType = bean.getXy_state() == 1 ? 1 : 0;
        action.setText(actionType == 1 ? "绝交" : "结交");
        // actionType is fixed at bind time, so a tap sends the action the button showed, even if
        // the bean's state changes before the row is rebound.
        action.setOnClickListener(v -> listener.onItem(actionType, bean.getXy_id()));
    }
}
