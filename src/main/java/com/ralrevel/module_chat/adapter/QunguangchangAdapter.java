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
import com.ralrevel.module_chat.bean.QunguangchangBean;

import java.util.List;

/**
 * 群广场: each group with its notice and member count; taps are the list's own.
 */
public class QunguangchangAdapter extends BaseAdapter {
    private Context context;
    private List<QunguangchangBean> data;

    public QunguangchangAdapter(Context context, List<QunguangchangBean> list) {
        this.context = context;
        this.data = list;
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
        QunguangchangBean bean = data.get(position);
        GlideUtils.setCornersRadiusImage((ImageView) convertView.findViewById(R.id.chat_item_img), bean.getXy_img(), 10, R.mipmap.common_icon_default_header);
        ((TextView) convertView.findViewById(R.id.chat_item_name)).setText(bean.getXy_name());
        ((TextView) convertView.findViewById(R.id.chat_item_content)).setText(bean.getXy_notice());
        TextView action = convertView.findViewById(R.id.chat_item_action);
        action.setText(String.format("%s人", bean.getXy_count()));
        return convertView;
    }
}
