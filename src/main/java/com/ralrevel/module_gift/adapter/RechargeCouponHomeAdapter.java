/*
 * Shows one row per game in the recharge coupon list with its image, its name and a line counting
 * its two kinds of coupons. Row taps are reported by position to an ItemClickCallback. The counts
 * come from two nested groups on each entry, and either group may be null.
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
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;

import java.util.List;

public class RechargeCouponHomeAdapter extends RecyclerView.Adapter<RechargeCouponHomeAdapter.ViewHolder> {


    private Context context;
    private List<RechargeCouponBean.DataBean> data;
    private ItemClickCallback listener;

    /**
     * Stores the caller's list without copying and reads it directly for both count and binding.
     */
    public RechargeCouponHomeAdapter(Context context, List<RechargeCouponBean.DataBean> data, ItemClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RechargeCouponHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeCouponHomeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_recharge_coupon_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeCouponHomeAdapter.ViewHolder holder, int position) {

        // Uses the same GlideUtils call as the gift center rows: corner value 10 and the default
        // corners mipmap.
        GlideUtils.setCornersRadiusImage(holder.gift_recharge_coupon_item_header, data.get(position).getXy_game_img(), 10, R.mipmap.common_icon_corners_default);

        holder.gift_recharge_coupon_item_name.setText(data.get(position).getXy_game_name());

        // A null zhekou or daijin group counts as 0 instead of throwing. An entry with only daijin
        // data and count 2 therefore gives vipCount 2 and ordinaryCount 0.
        int ordinaryCount = data.get(position).getXy_zhekou() != null ? data.get(position).getXy_zhekou().getCount() : 0;
        int vipCount = data.get(position).getXy_daijin() != null ? data.get(position).getXy_daijin().getCount() : 0;
        // vipCount, from daijin, fills the first placeholder and ordinaryCount, from zhekou, fills
        // the second. The argument order must match the label order in the format string.
        holder.gift_recharge_coupon_item_intro.setText(String.format("%s个代金券，%s个折扣券", vipCount, ordinaryCount));
        // A row click passes the bound position, and the callback resolves the entry from the same
        // list.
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

    /**
     * Caches the image and two text views of the row once, at holder creation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView gift_recharge_coupon_item_header;
        TextView gift_recharge_coupon_item_name, gift_recharge_coupon_item_intro;

        public ViewHolder(View itemView) {
            super(itemView);
            gift_recharge_coupon_item_header = itemView.findViewById(R.id.gift_recharge_coupon_item_header);
            gift_recharge_coupon_item_name = itemView.findViewById(R.id.gift_recharge_coupon_item_name);
            gift_recharge_coupon_item_intro = itemView.findViewById(R.id.gift_recharge_coupon_item_intro);
        }
    }
}
