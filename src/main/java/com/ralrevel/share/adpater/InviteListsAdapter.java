/*
 * Lists invited friends with the shared share_common_recycle_item layout. The title and date show
 * each friend's name and time, while the money column shows the fixed invite_success string in the
 * share_task_item_btn color. The currency view is hidden. The list is kept by reference and must
 * be non-null.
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
import com.ralrevel.share.bean.ShareFriendBean;

import java.util.List;

public class InviteListsAdapter extends RecyclerView.Adapter<InviteListsAdapter.ViewHolder> {

    private Context context;
    private List<ShareFriendBean> data;

    public InviteListsAdapter(Context context, List<ShareFriendBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_common_recycle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTitle.setText(data.get(position).getUname());
        holder.mTvDate.setText(data.get(position).getTime());
        // The money column shows a fixed string for every row instead of a per-item amount.
        holder.mTvMoney.setText(context.getString(R.string.invite_success));
        holder.mTvMoney.setTextColor(context.getResources().getColor(R.color.share_task_item_btn));
        // Text size is derived from 6 through DisplayUtil.dip2px for this context.
        holder.mTvMoney.setTextSize(DisplayUtil.dip2px(context,6));
        // Every bind sets text, color, size and visibility, so a recycled row never keeps values
        // from another list's styling.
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
            // tv_rmb exists only so it can be hidden, since this list shows no currency.
            mTvRMB = view.findViewById(R.id.tv_rmb);
        }
    }

}
