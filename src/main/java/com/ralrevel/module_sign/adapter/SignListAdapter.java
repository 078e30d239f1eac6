/*
 * Shows sign-in reward options as a RecyclerView list, one row per XySignOptionBean. Each row gets
 * a heading, then a reward line built from the option's non-zero score, coin and exp amounts plus
 * any custom reward, joined by "、".
 */
package com.ralrevel.module_sign.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_sign.R;
import com.ralrevel.module_sign.bean.XySignOptionBean;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.ViewHolder> {

    private Context context;
    private List<XySignOptionBean> data;

    public SignListAdapter(Context context, List<XySignOptionBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sign_activity_home_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The first option in the list is always labelled as the daily reward; every other row is
        // labelled with its xy_sign_day as a streak of consecutive days that earns a bonus.
        if (position == 0) {
            holder.sign_itemte_qdday.setText("每日签到可获取：");
        } else {
            holder.sign_itemte_qdday.setText("连续" + data.get(position).getXy_sign_day() + "天可额外获赠：");
        }
        // Each non-zero amount is appended with its unit and a trailing "、"; a custom reward
        // counts only when it is neither empty nor "0".
        String qdjl = "";
        if (data.get(position).getXy_sign_score() != 0) {
            qdjl = qdjl + data.get(position).getXy_sign_score() + "金币、";
        }
        if (data.get(position).getXy_sign_coin() != 0) {
            qdjl = qdjl + data.get(position).getXy_sign_coin() + "元宝、";
        }
        if (data.get(position).getXy_sign_exp() != 0) {
            qdjl = qdjl + data.get(position).getXy_sign_exp() + "经验、";
        }
        if (!TextUtils.isEmpty(data.get(position).getXy_custom())) {
            if (!data.get(position).getXy_custom().equals("0")) {
                qdjl = qdjl + data.get(position).getXy_custom() + "、";
            }
        }
        // Drops the last trailing separator. With score 10, coin 0 and exp 5 the text grows to
        // "10金币、5经验、" and is cut to "10金币、5经验"; with no rewards at all it stays empty.
        if (!TextUtils.isEmpty(qdjl)) {
            qdjl = qdjl.substring(0, qdjl.length() - 1);
        }
        holder.sign_itemte_qdjl.setText(qdjl);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sign_itemte_qdday;
        TextView sign_itemte_qdjl;

        public ViewHolder(View itemView) {
            super(itemView);
            sign_itemte_qdday = itemView.findViewById(R.id.sign_itemte_qdday);
            sign_itemte_qdjl = itemView.findViewById(R.id.sign_itemte_qdjl);
        }
    }
}
