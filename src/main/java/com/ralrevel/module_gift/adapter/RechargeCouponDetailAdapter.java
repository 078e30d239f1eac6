/*
 * Binds coupon entries to rows of gift_activity_recharge_coupon_detail_item, formatting amount,
 * minimum spend, expiry and game restriction. A single action button per row is routed to
 * RechargeCouponDetailCallback. Each entry's receive flag decides both the button label and which
 * callback a tap invokes. The two stay in agreement as long as the flag does not change between
 * bind and tap.
 */
package com.ralrevel.module_gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.callback.RechargeCouponDetailCallback;

import java.util.List;

public class RechargeCouponDetailAdapter extends RecyclerView.Adapter<RechargeCouponDetailAdapter.ViewHolder> {


    private Context context;
    private List<RechargeCouponDetailBean.DataBean> data;
    private RechargeCouponDetailCallback listener;


    /**
     * Keeps the caller's list without copying, so later changes to received state in that list
     * affect taps even before a rebind.
     */
    public RechargeCouponDetailAdapter(Context context, List<RechargeCouponDetailBean.DataBean> data, RechargeCouponDetailCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RechargeCouponDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeCouponDetailAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_activity_recharge_coupon_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeCouponDetailAdapter.ViewHolder holder, int position) {
        // Discode type 0 shows a money amount after the yuan sign, so money 5 gives "¥5". Any
        // other type shows the discount value followed by the discount suffix, so 8 gives "8折".
        if (data.get(position).getXy_discode_type() == 0)
            holder.gift_coupon_detail_item_amt.setText(String.format("¥%s", data.get(position).getXy_discode_money()));
        else holder.gift_coupon_detail_item_amt.setText(String.format("%s折", data.get(position).getXy_discode_blv()));

        // The minimum spend and expiry values are inserted unchanged into fixed label text.
        holder.gift_coupon_detail_item_content.setText(String.format("满%s元使用", data.get(position).getXy_canuse_money()));
        holder.gift_coupon_detail_item_time.setText(String.format("有效期至：%s前", data.get(position).getXy_discode_expritime()));
        // A gid of 0 shows the game name before the recharge suffix. A non-zero gid wraps the name
        // in book-title marks and adds a restrictive prefix.
        if (data.get(position).getXy_gid() == 0)
            holder.gift_coupon_detail_item_limit.setText(String.format("%s充值使用", data.get(position).getXy_game_name()));
        else
            holder.gift_coupon_detail_item_limit.setText(String.format("仅限《%s》充值使用", data.get(position).getXy_game_name()));
        // A received coupon shows the copy label and an unreceived one shows the receive label.
        // Both branches set the text so recycled rows are overwritten.
        if (data.get(position).isReceive()) holder.gift_coupon_detail_item_receive.setText("复制");
        else holder.gift_coupon_detail_item_receive.setText("领取");
        // The tap reads isReceive from the list again at click time. If the flag changed after
        // binding, the callback follows the new value while the label keeps the old one until the
        // row is rebound.
        holder.gift_coupon_detail_item_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.get(position).isReceive()) listener.copyCode(position);
                else listener.receiveCoupon(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView gift_coupon_detail_item_amt, gift_coupon_detail_item_content, gift_coupon_detail_item_time, gift_coupon_detail_item_receive, gift_coupon_detail_item_limit;

        public ViewHolder(View itemView) {
            super(itemView);
            gift_coupon_detail_item_amt = itemView.findViewById(R.id.gift_coupon_detail_item_amt);
            gift_coupon_detail_item_content = itemView.findViewById(R.id.gift_coupon_detail_item_content);
            gift_coupon_detail_item_time = itemView.findViewById(R.id.gift_coupon_detail_item_time);
            gift_coupon_detail_item_receive = itemView.findViewById(R.id.gift_coupon_detail_item_receive);
            gift_coupon_detail_item_limit = itemView.findViewById(R.id.gift_coupon_detail_item_limit);
        }
    }
}
