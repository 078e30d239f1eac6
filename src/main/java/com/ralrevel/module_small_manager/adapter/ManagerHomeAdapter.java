/*
 * Binds a list of ManagerListBean entries to list rows, one row per entry, showing a rounded game
 * icon, the game name and how many users the entry holds. Rows are recycled through a ViewHolder
 * kept in the row's tag, so the view lookups run once per inflated row.
 */
package com.ralrevel.module_small_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.bean.ManagerListBean;

import java.util.List;

public class ManagerHomeAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held as passed in; getCount and getView read it directly, so it must not be null.
     */
    private List<ManagerListBean> data;

    public ManagerHomeAdapter(Context context, List<ManagerListBean> data) {
        this.context = context;
        this.data = data;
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
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Only reached for a fresh row; a recycled convertView takes the else branch and
            // reuses the holder stored in its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.manager_home_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Loads the icon with a corner radius of 10, with the default mipmap image as the
        // fallback.
        GlideUtils.setCornersRadiusImage(viewHolder.manager_home_item_gameIcon, data.get(position).getGimg(), 10, R.mipmap.common_icon_corners_default);
        viewHolder.manager_home_item_gameName.setText(data.get(position).getGname());
        // When MyUtil.isEmpty reports the users list empty, the fixed text is shown; otherwise the
        // list size fills %s, so a list of 3 users shows 3.
        if (!MyUtil.isEmpty(data.get(position).getUsers())) {
            viewHolder.manager_home_item_smallNum.setText(String.format("已有%s个小号", data.get(position).getUsers().size()));
        } else {
            viewHolder.manager_home_item_smallNum.setText(String.format("暂无小号"));
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView manager_home_item_gameIcon;
        TextView manager_home_item_gameName;
        TextView manager_home_item_smallNum;

        public ViewHolder(View itemView) {
            manager_home_item_gameIcon = itemView.findViewById(R.id.manager_home_item_gameIcon);
            manager_home_item_gameName = itemView.findViewById(R.id.manager_home_item_gameName);
            manager_home_item_smallNum = itemView.findViewById(R.id.manager_home_item_smallNum);
        }
    }
}
