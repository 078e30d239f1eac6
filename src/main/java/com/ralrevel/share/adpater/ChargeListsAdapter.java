/*
 * Shows recharge records with the shared share_common_recycle_item layout. Each row shows the user
 * name, the time and the amount from a ShareChargeBean. The list is held by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.ralrevel.share.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareChargeBean;

import java.util.List;

public class ChargeListsAdapter extends RecyclerView.Adapter<ChargeListsAdapter.ViewHolder> {

    private Context context;
    private List<ShareChargeBean> data;

    /**
     * The list is not copied, and getItemCount dereferences it, so it must be non-null.
     */
    public ChargeListsAdapter(Context context, List<ShareChargeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, so RecyclerView handles attachment.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_common_recycle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTitle.setText(data.get(position).getUname());
        holder.mTvDate.setText(data.get(position).getTime());
        // Concatenating "" turns the amount into text. If getAmount is numeric, this avoids the
        // setText(int) overload, which would treat the number as a string resource id.
        holder.mTvMoney.setText(data.get(position).getAmount()+"");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDate;
        TextView mTvMoney;

        /**
         * The three views are found once, when the holder is created, and reused on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_item_friend_title);
            mTvDate = view.findViewById(R.id.tv_item_time);
            mTvMoney = view.findViewById(R.id.tv_charge_money);
        }
    }

}
