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
import com.ralrevel.module_chat.bean.XiaoxiBean;

import java.util.List;

/**
 * 消息: each conversation with its last message and time.
 */
public class XiaoxiAdapter extends BaseAdapter {
    private Context context;
    private List<XiaoxiBean> data;

    public XiaoxiAdapter(Context context, List<XiaoxiBean> list) {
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
        XiaoxiBean bean = data.get(position);
        GlideUtils.setCornersRadiusImage((ImageView) convertView.findViewById(R.id.chat_item_img), bean.getXy_img(), 10, R.mipmap.common_icon_default_header);
        ((TextView) convertView.findViewById(R.id.chat_item_name)).setText(bean.getXy_name());
        ((TextView) convertView.findViewById(R.id.chat_item_content)).setText(bean.getXy_content() + "  " + bean.getXy_createtime());
        TextView action = convertView.findViewById(R.id.chat_item_action);
        action.setVisibility(View.GONE);
        return convertView;
    }
}
