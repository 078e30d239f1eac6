package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.HaoyouBean;

import java.util.List;

/**
 * 好友: each user with a button to befriend (action 0) or, for a friend, unfriend (action 1).
 */
public class HaoyouAdapter extends BaseAdapter {
    private Context context;
    private List<HaoyouBean> data;
    private OnItemClickListener listener;

    public HaoyouAdapter(Context context, List<HaoyouBean> list, OnItemClickListener listener) {
        this.context = context;
        this.data = list;
        this.listener = listener;
    }

    /** actionType 0: befriend, 1: unfriend. */
    public interface OnItemClickListener {
        void onItem(int actionType, int xy_id);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_list_item, parent, false);
        }
        HaoyouBean bean = data.get(position);
        GlideUtils.setCornersRadiusImage((ImageView) convertView.findViewById(R.id.chat_item_img), bean.getXy_userface(), 10, R.mipmap.common_icon_default_header);
        ((TextView) convertView.findViewById(R.id.chat_item_name)).setText(bean.getXy_uname());
        ((TextView) convertView.findViewById(R.id.chat_item_content)).setText(bean.getXy_state() == 1 ? "好友" : "");
        TextView action = convertView.findViewById(R.id.chat_item_action);
        int actionType = bean.getXy_state() == 1 ? 1 : 0;
        action.setText(actionType == 1 ? "绝交" : "结交");
        action.setOnClickListener(v -> listener.onItem(actionType, bean.getXy_id()));
        return convertView;
    }
}
