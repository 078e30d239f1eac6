/*
 * Supplies rows for a ListView-style BaseAdapter over GameListBean, reusing convertView and
 * keeping a ViewHolder of the row's views as the view tag. Each row shows the cover image, the
 * name, an intro line built from the type and package size, and a tag line made by splitting
 * glable on commas. getItem returns the bean at a position, and getItemId returns the position
 * itself.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

/**
 *  功 能：游戏适配器
 */
public class GameAdapter extends BaseAdapter {
    private Context context;
    private List<GameListBean> data;

    public GameAdapter(Context context, List<GameListBean> list) {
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
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and tagged only when there is no view to recycle; otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            // Inflating with a null parent means the inflater does not apply layout params from
            // the item's root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_game_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideUtils.setCornersRadiusImage(holder.main_fragment_game_list_item_header,
                data.get(position).getImage1(),
                10,
                R.mipmap.common_icon_corners_default);

        holder.main_fragment_game_list_item_name.setText(data.get(position).getName());
        // getType() must be non-null because equals is called on it. "H5" shows only the type; any
        // other type shows the type, four spaces, then the size, e.g. type "A" with size "50MB"
        // gives "A    50MB", or just "A    " when the size is empty.
        if(data.get(position).getType().equals("H5")){
            holder.main_fragment_game_list_item_intro.setText(data.get(position).getType());
        }else {
            String gpackagesize = data.get(position).getGpackagesize();
            if (TextUtils.isEmpty(gpackagesize)){
                holder.main_fragment_game_list_item_intro.setText(data.get(position).getType()+"    ");
            }else {
                holder.main_fragment_game_list_item_intro.setText(data.get(position).getType()+"    "+gpackagesize);
            }

        }

        String glable = data.get(position).getGlable();        //glable:棋牌,回合,麻将,挂机
        if(!MyUtil.isEmpty(glable)){
            // Each label gets two spaces after it, so "棋牌,回合" becomes "棋牌  回合  ", trailing spaces
            // included.
            String[] split = glable.split(",");
            StringBuffer stringBuffer = new StringBuffer();
            for (String string : split) {
                stringBuffer.append(string+"  ");
            }
            holder.main_fragment_game_list_item_gameType.setText(stringBuffer.toString());
        }else {
            // Clearing the text matters because a recycled row would otherwise keep the previous
            // game's tags.
            holder.main_fragment_game_list_item_gameType.setText("");
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView main_fragment_game_list_item_header;
        TextView main_fragment_game_list_item_name;
        TextView main_fragment_game_list_item_intro;
        TextView main_fragment_game_list_item_gameType;
        TextView main_fragment_game_list_item_gameStyle;

        private ViewHolder(View convertView) {
            main_fragment_game_list_item_header = convertView.findViewById(R.id.main_fragment_game_list_item_header);
            main_fragment_game_list_item_name = convertView.findViewById(R.id.main_fragment_game_list_item_name);
            main_fragment_game_list_item_intro = convertView.findViewById(R.id.main_fragment_game_list_item_intro);
            main_fragment_game_list_item_gameType = convertView.findViewById(R.id.main_fragment_game_list_item_gameType);
            main_fragment_game_list_item_gameStyle = convertView.findViewById(R.id.main_fragment_game_list_item_gameStyle);
        }
    }
}
