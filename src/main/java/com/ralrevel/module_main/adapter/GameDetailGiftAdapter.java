/*
 * Binds gift-pack records to RecyclerView rows. Each row shows a name, a content line, optional
 * score and VIP badges, and one of two action buttons. The pack type chooses the button and what
 * the content line holds: type "1" gets the draw button and the pack content, and any other type
 * gets the copy button and the pack number. The adapter handles no clicks itself. It passes the
 * bind-time position to the GiftClickCallback given at construction, so the callback receives only
 * an index into the list the caller supplied.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.callback.GiftClickCallback;

import java.util.List;

public class GameDetailGiftAdapter extends RecyclerView.Adapter<GameDetailGiftAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. Both getItemCount and every bind read this list directly, so
     * the caller's changes appear once the adapter is notified.
     */
    private List<GiftPackBean.DataBean> data;
    private GiftClickCallback listener;

    public GameDetailGiftAdapter(Context context, List<GiftPackBean.DataBean> data, GiftClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public GameDetailGiftAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params but RecyclerView does
        // the attaching.
        return new GameDetailGiftAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_detail_gift_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GameDetailGiftAdapter.ViewHolder holder, int position) {
        holder.main_game_detail_gift_item_giftName.setText(data.get(position).getXy_pack_name());
        // This first text is replaced below by whichever pack-type branch runs.
        holder.main_game_detail_gift_item_giftContent.setText(data.get(position).getXy_pack_content());
        //礼包  积分  vip显示
        if (data.get(position).getPack_type().equals("1")) {
            // Type "1" shows the draw button. Both visibilities are set on every bind because a
            // reused row may still show the other button.
            holder.main_game_detail_gift_item_draw.setVisibility(View.VISIBLE);
            holder.main_game_detail_gift_item_copy.setVisibility(View.GONE);
            holder.main_game_detail_gift_item_giftContent.setText(data.get(position).getXy_pack_content());
        } else {
            // Any type other than "1", including an empty string, shows the copy button and puts
            // the pack number where the content would go.
            holder.main_game_detail_gift_item_copy.setVisibility(View.VISIBLE);
            holder.main_game_detail_gift_item_draw.setVisibility(View.GONE);
            holder.main_game_detail_gift_item_giftContent.setText(data.get(position).getPack_number());
        }
        // The score badge shows only when MyUtil.isEmpty reports the score string as non-empty.
        // GONE is set in the other case so a recycled row keeps no badge from an earlier item.
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_score())) {
            holder.main_game_detail_gift_item_integral.setVisibility(View.VISIBLE);
        } else {
            holder.main_game_detail_gift_item_integral.setVisibility(View.GONE);
        }
        // Same rule as the score badge, applied to the VIP field.
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_vip())) {
            holder.main_game_detail_gift_item_vip.setVisibility(View.VISIBLE);
        } else {
            holder.main_game_detail_gift_item_vip.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a reused row reports the position it was last
        // bound to. onDraw gets that index, not the bean.
        holder.main_game_detail_gift_item_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDraw(position);
            }
        });
        // Copy clicks go to onCopy with the same bind-time index.
        holder.main_game_detail_gift_item_copy.setOnClickListener(new View.OnClickListener() {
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
     * Finds the row's views once at inflation, so onBindViewHolder only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView main_game_detail_gift_item_giftName, main_game_detail_gift_item_giftContent,main_game_detail_gift_item_draw, main_game_detail_gift_item_copy;
        private ImageView main_game_detail_gift_item_integral, main_game_detail_gift_item_vip, main_game_detail_gift_item_role;

        public ViewHolder(View itemView) {
            super(itemView);
            main_game_detail_gift_item_giftName = itemView.findViewById(R.id.main_game_detail_gift_item_giftName);
            main_game_detail_gift_item_giftContent = itemView.findViewById(R.id.main_game_detail_gift_item_giftContent);
            main_game_detail_gift_item_integral = itemView.findViewById(R.id.main_game_detail_gift_item_integral);
            main_game_detail_gift_item_vip = itemView.findViewById(R.id.main_game_detail_gift_item_vip);
            main_game_detail_gift_item_role = itemView.findViewById(R.id.main_game_detail_gift_item_role);
            main_game_detail_gift_item_draw = itemView.findViewById(R.id.main_game_detail_gift_item_draw);
            main_game_detail_gift_item_copy = itemView.findViewById(R.id.main_game_detail_gift_item_copy);
        }
    }
}
