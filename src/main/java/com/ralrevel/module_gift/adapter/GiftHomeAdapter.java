/*
 * Shows one row per game in the gift center list, with the game's image, its name and a count of
 * its gift packs. Row taps are reported to an ItemClickCallback by position. The list passed in is
 * kept and read directly by both getItemCount and binding, so changes to it need an adapter
 * notification.
 */
package com.ralrevel.module_gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;

import java.util.List;

/**
 * @描述 礼包中心适配器
 */
public class GiftHomeAdapter extends RecyclerView.Adapter<GiftHomeAdapter.ViewHolder> {

    private Context context;
    private List<GiftHomeBean> data;
    private ItemClickCallback listener;

    /**
     * Keeps the given list without copying, and the listener receives positions into that same
     * list.
     */
    public GiftHomeAdapter(Context context, List<GiftHomeBean> data, ItemClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public GiftHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftHomeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_fragment_gift_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHomeAdapter.ViewHolder holder, int position) {

        // Passes the game image URL to GlideUtils with 10 as the corner value and
        // common_icon_corners_default as the resource to use alongside it.
        GlideUtils.setCornersRadiusImage(holder.gift_fragment_gift_center_item_header,data.get(position).getXy_game_img(),10,R.mipmap.common_icon_corners_default);
        holder.gift_fragment_gift_center_item_gameName.setText(data.get(position).getXy_game_name());
        // %s accepts any count type, so a count of 3 renders as "3" followed by the fixed
        // gift-pack suffix.
        holder.gift_fragment_gift_center_item_count.setText(String.format("%s个礼包", data.get(position).getXy_count()));

        // The whole row is clickable. The callback gets the position captured at bind time and
        // must look the item up in the same list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView gift_fragment_gift_center_item_header;
        TextView gift_fragment_gift_center_item_gameName,gift_fragment_gift_center_item_count;

        public ViewHolder(View itemView) {
            super(itemView);
            gift_fragment_gift_center_item_header = itemView.findViewById(R.id.gift_fragment_gift_center_item_header);
            gift_fragment_gift_center_item_gameName = itemView.findViewById(R.id.gift_fragment_gift_center_item_gameName);
            gift_fragment_gift_center_item_count = itemView.findViewById(R.id.gift_fragment_gift_center_item_count);
        }
    }
}
