/*
 * Binds gift-pack entries to rows of gift_activity_gift_detail_item and passes button taps to a
 * GiftClickCallback by position. The adapter reads the caller's list directly, so row count and
 * bound content reflect that list at bind time. The caller must notify the adapter after changing
 * the list. Each row shows either a draw button or a copy button depending on pack type. Two icons
 * appear only when their fields are non-empty.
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

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.callback.GiftClickCallback;

import java.util.List;

public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.ViewHolder> {


    private Context context;
    private List<GiftPackBean.DataBean> data;
    private GiftClickCallback listener;


    /**
     * Stores the context used for inflation, the caller's list as given without copying, and the
     * listener that receives row positions.
     */
    public GiftDetailAdapter(Context context, List<GiftPackBean.DataBean> data, GiftClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public GiftDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftDetailAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_activity_gift_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftDetailAdapter.ViewHolder holder, int position) {
        holder.gift_detail_item_giftName.setText(data.get(position).getXy_pack_name());
        holder.gift_detail_icon_giftContent.setText(data.get(position).getXy_pack_content());

        // Pack type "1" shows the draw button and the pack content. Any other type shows the copy
        // button and replaces the content text with the pack number, so type "2" ends with
        // getPack_number() displayed. getPack_type() must be non-null, since equals is called on
        // it.
        if (data.get(position).getPack_type().equals("1")) {
            holder.gift_detail_item_draw.setVisibility(View.VISIBLE);
            holder.gift_detail_item_copy.setVisibility(View.GONE);
            holder.gift_detail_icon_giftContent.setText(data.get(position).getXy_pack_content());
        } else {
            holder.gift_detail_item_copy.setVisibility(View.VISIBLE);
            holder.gift_detail_item_draw.setVisibility(View.GONE);
            holder.gift_detail_icon_giftContent.setText(data.get(position).getPack_number());
        }

        // The integral icon shows only when the score field is non-empty according to
        // MyUtil.isEmpty. Both branches set visibility because recycled rows would otherwise keep
        // the previous row's state.
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_score()))
            holder.gift_detail_item_integral.setVisibility(View.VISIBLE);
        else holder.gift_detail_item_integral.setVisibility(View.GONE);

        // Follows the same rule for the vip field and icon, again setting visibility in both
        // branches for recycled rows.
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_vip()))
            holder.gift_detail_item_vip.setVisibility(View.VISIBLE);
        else holder.gift_detail_item_vip.setVisibility(View.GONE);


        // The listener captures the position at bind time, so it reports that index until the row
        // is bound again.
        holder.gift_detail_item_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDraw(position);
            }
        });

        // Copy taps report the same bound position. A row only shows one of the two buttons, but
        // both listeners are always attached.
        holder.gift_detail_item_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView gift_detail_item_giftName, gift_detail_icon_giftContent, gift_detail_item_draw, gift_detail_item_copy;
        private ImageView gift_detail_item_integral, gift_detail_item_vip, gift_detail_item_role;

        public ViewHolder(View itemView) {
            super(itemView);
            gift_detail_item_giftName = itemView.findViewById(R.id.gift_detail_item_giftName);
            gift_detail_icon_giftContent = itemView.findViewById(R.id.gift_detail_icon_giftContent);
            gift_detail_item_integral = itemView.findViewById(R.id.gift_detail_item_integral);
            gift_detail_item_vip = itemView.findViewById(R.id.gift_detail_item_vip);
            gift_detail_item_role = itemView.findViewById(R.id.gift_detail_item_role);
            gift_detail_item_draw = itemView.findViewById(R.id.gift_detail_item_draw);
            gift_detail_item_copy = itemView.findViewById(R.id.gift_detail_item_copy);
        }
    }

}
