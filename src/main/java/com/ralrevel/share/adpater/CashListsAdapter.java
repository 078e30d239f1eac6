/*
 * Shows cash-withdrawal records in a RecyclerView. Each row shows the record's creation time, its
 * amount formatted by MoneyUtil.formatPrice, and a status label whose text and color depend on
 * xy_cash_state. The adapter keeps the caller's list reference, so the caller must notify the
 * adapter after changing that list.
 */
package com.ralrevel.share.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.utils.MoneyUtil;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareCashBean;

import java.util.List;

public class CashListsAdapter extends RecyclerView.Adapter<CashListsAdapter.ViewHolder> {

    private Context context;
    private List<ShareCashBean> data;

    /**
     * The list is kept by reference, not copied, and getItemCount dereferences it, so it must not
     * be null.
     */
    public CashListsAdapter(Context context, List<ShareCashBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_cash_recycle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvDate.setText(data.get(position).getXy_create_time());
        // The amount goes through MoneyUtil.formatPrice before display, not shown raw.
        holder.mTvMoney.setText(MoneyUtil.formatPrice(data.get(position).getXy_applay_money()));
        // State 0 shows "提现中" (withdrawal in progress) in the share_task_prize color, and state 1
        // shows "提现成功" (succeeded).
        if(data.get(position).getXy_cash_state() == 0){
            holder.mTvStatus.setText("提现中");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.share_task_prize));
        }else if(data.get(position).getXy_cash_state() == 1){
            holder.mTvStatus.setText("提现成功");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.share_task_item_btn));
        }else {
            holder.mTvStatus.setText("提现失败");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.color_grey_three));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDate;
        TextView mTvMoney;
        TextView mTvStatus;

        /**
         * Views are looked up once per holder, so binding a recycled row does no further
         * findViewById calls.
         */
        public ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_item_friend_title);
            mTvMoney = view.findViewById(R.id.tv_item_money);
            mTvStatus = view.findViewById(R.id.tv_item_cash_status);
            mTvDate = view.findViewById(R.id.tv_item_cash_time);
        }
    }

}
