/*
 * Shows GrowthListBean tasks in a RecyclerView, one growth_activity_main_item row per entry, with
 * the name and award text and an action text view whose label and background come from the entry's
 * progress code. Taps on the action view go to the OnItemClickListener given at construction,
 * together with the row position and the trimmed progress and type strings, so the caller decides
 * what each code does when tapped. The list is stored by reference, so callers that change it must
 * notify the adapter themselves.
 */
package com.ralrevel.module_growth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_growth.R;
import com.ralrevel.module_growth.bean.GrowthListBean;

import java.util.List;

public class GrowthMainAdapter extends RecyclerView.Adapter<GrowthMainAdapter.ViewHolder> {
    private Context context;
    private List<GrowthListBean> data;
    /**
     * Called for every tap on an action view without a null check, so it must be non-null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * position is the adapter position at bind time; progress and type are the trimmed strings
         * of that row's bean.
         */
        void onItem(int position,String progress,String type);
    }

    public GrowthMainAdapter(Context context, List<GrowthListBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.growth_activity_main_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.growth_txt_name.setText(data.get(position).getName());
        holder.growth_txt_jiangli.setText(data.get(position).getAward());
        // trim() lets padded values such as " 1 " still match the codes compared below.
        String progress = data.get(position).getProgress().trim();
        String type = data.get(position).getType().trim();
        // Codes -2 and -1 get the grey drawable and 0 and 1 the green one; any other value sets
        // nothing here, so a recycled row keeps the label and background of the item it showed
        // before.
        if (progress!=null){
            if ("-2".equals(progress)){
                holder.growth_txt_renwu.setText("自动领取");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_huise);
            }else if ("-1".equals(progress)){
                holder.growth_txt_renwu.setText("已完成");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_huise);
            }else if ("0".equals(progress)){
                holder.growth_txt_renwu.setText("去完成");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_green);
            }else if ("1".equals(progress)){
                holder.growth_txt_renwu.setText("领取");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_green);
            }
        }

        // The listener fires for every code, grey rows included; any filtering is left to the
        // callback.
        holder.growth_txt_renwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(position,progress,type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the three text views once per inflated row so that binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView growth_txt_name;   //任务名称
        TextView growth_txt_jiangli;    //奖励金币
        TextView growth_txt_renwu;  //动态任务名称及背景

        public ViewHolder(View itemView) {
            super(itemView);
            growth_txt_name = itemView.findViewById(R.id.growth_txt_name);
            growth_txt_jiangli = itemView.findViewById(R.id.growth_txt_jiangli);
            growth_txt_renwu = itemView.findViewById(R.id.growth_txt_renwu);
        }
    }
}
