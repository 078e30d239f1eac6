/*
 * Feeds an AdapterView one row per game, showing the game's image1 with rounded corners and its
 * name. The list is held by reference, not copied, so later changes to it show once the widget is
 * told the data changed.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

/**
 * 功 能：首页推荐游戏(图标和名称)
 */
public class RecommendGameAdapter extends BaseAdapter {
    private Context context;
    private List<GameListBean> data;

    public RecommendGameAdapter(Context context, List<GameListBean> list) {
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
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old content, so both the icon and the name are set on every call
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_recommend_game_item, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.main_recommend_game_item_icon);
        TextView name = convertView.findViewById(R.id.main_recommend_game_item_name);
        GlideUtils.setCornersRadiusImage(icon, data.get(position).getImage1(), 10, R.mipmap.common_icon_corners_default);
        name.setText(data.get(position).getName());
        return convertView;
    }
}
