/*
 * Lists task prize records with the shared share_common_recycle_item layout. Each SharePrizeBean
 * wraps a nested data object, and that object's task name, creation time and prize fill the row.
 * The currency view is hidden on every bind. The list is kept by reference and must be non-null.
 */
package com.ralrevel.share.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.utils.DisplayUtil;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.SharePrizeBean;

import java.util.List;

public class PrizeListsAdapter extends RecyclerView.Adapter<PrizeListsAdapter.ViewHolder> {

    private Context context;
    private List<SharePrizeBean> data;

    public PrizeListsAdapter(Context context, List<SharePrizeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_common_recycle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getData() is dereferenced for each field, so every item must carry a non-null nested
        // object.
        holder.mTvTitle.setText(data.get(position).getData().getXy_task());
        holder.mTvDate.setText(data.get(position).getData().getXy_create_time());
        // The prize value is set as text exactly as received, with no formatting.
        holder.mTvMoney.setText(data.get(position).getData().getXy_prize());
        // Text size is derived from 6 through DisplayUtil.dip2px, the same as in the invite list.
        holder.mTvMoney.setTextSize(DisplayUtil.dip2px(context,6));
        // The currency view is hidden for all prize rows.
        holder.mTvRMB.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDate;
        TextView mTvMoney;
        TextView mTvRMB;

        public ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_item_friend_title);
            mTvDate = view.findViewById(R.id.tv_item_time);
            mTvMoney = view.findViewById(R.id.tv_charge_money);
            mTvRMB = view.findViewById(R.id.tv_rmb);
        }
    }

}
