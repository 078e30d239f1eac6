/*
 * Shows one avatar image per UserHeaderBean in an AdapterView, loading getXy_img with a default
 * header picture. The list is held by reference, not copied.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.UserHeaderBean;

import java.util.List;

/**
 * 功 能：可选头像
 */
public class UserHeaderAdapter extends BaseAdapter {
    private Context context;
    private List<UserHeaderBean> data;

    public UserHeaderAdapter(Context context, List<UserHeaderBean> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is the row count.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable per avatar.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_user_header_item, parent, false);
        }
        // Runs on every call, since a reused row still shows the previous avatar. Here the default
        // resource comes before the URL, unlike the argument order in RecommendGameAdapter's call.
        GlideUtils.setImageView((ImageView) convertView.findViewById(R.id.main_user_header_item_img),
                R.mipmap.common_icon_default_header, data.get(position).getXy_img());
        return convertView;
    }
}
