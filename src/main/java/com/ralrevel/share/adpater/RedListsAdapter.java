/*
 * Lists red-envelope records with the shared share_common_recycle_item layout. Each row shows the
 * title, the time, and the content string in the money column. The currency view is hidden. The
 * caller's list is kept by reference and must be non-null.
 */
package com.ralrevel.share.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareRedBean;

import java.util.List;

public class RedListsAdapter  extends RecyclerView.Adapter<RedListsAdapter.ViewHolder> {

    private Context context;
    private List<ShareRedBean> data;

    /**
     * The list is stored without copying, so later changes appear only after the caller notifies
     * the adapter.
     */
    public RedListsAdapter(Context context, List<ShareRedBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_common_recycle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTitle.setText(data.get(position).getTitle());
        holder.mTvDate.setText(data.get(position).getTime());
        // The money column shows the item's content string, not a numeric amount.
        holder.mTvMoney.setText(data.get(position).getContent());
        // The currency view is hidden on every bind, so recycled rows stay the same.
        holder.tv_rmb.setVisibility(View.GONE);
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
         * tv_rmb maps to the shared layout's R.id.tv_rmb and is only ever hidden.
         */
        TextView tv_rmb;

        public ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_item_friend_title);
            mTvDate = view.findViewById(R.id.tv_item_time);
            mTvMoney = view.findViewById(R.id.tv_charge_money);
            tv_rmb = view.findViewById(R.id.tv_rmb);
        }
    }
}
