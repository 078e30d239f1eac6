/*
 * Shows task entries in a RecyclerView, one row per MyTaskBean in the given list, with an image,
 * the game name, a reward summary and a status line. The reward summary is built from
 * comma-terminated type and amount strings. Seven known type sequences get fixed formats, and any
 * other goes to SelectedTaskAdapter.rewardText. A row click sends the row position and the reward
 * text as shown to the listener.
 */
package com.ralrevel.module_play.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.MyTaskBean;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference and read directly by binding and getItemCount, so changes to this list
     * show only after a notify call.
     */
    private List<MyTaskBean> data;

    private OnItemClickListener listener;

    public MyTaskAdapter(Context context, List<MyTaskBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.play_fragment_my_task_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position).getImg()).into(holder.item_img);

        holder.item_gameName.setText(data.get(position).getGameName());

        // Both strings end in a separator that is cut off, e.g. type "0,1," becomes "0,1" and
        // reward "100,50," becomes "100,50". An empty string (no reward) stays empty.
        String type = data.get(position).getTaskRewardType().substring(0, Math.max(0, data.get(position).getTaskRewardType().length() - 1));
        String reward = data.get(position).getTaskReward().substring(0, Math.max(0, data.get(position).getTaskReward().length() - 1));
        // Split once for the multi-unit formats: "100,50" gives ["100","50"], matched by index to
        // the entries in type.
        String[] split = reward.split(",");
        // Type strings other than these seven list each reward with its own unit.
        if (type.equals("0")) {
            holder.item_taskIntegral.setText(String.format("%s元宝", reward));
        } else if (type.equals("0,1")) {
            holder.item_taskIntegral.setText(String.format("%s元宝，%s金币", split[0], split[1]));
        } else if (type.equals("0,2")) {
            holder.item_taskIntegral.setText(String.format("%s元宝，%s点券", split[0], split[1]));
        } else if (type.equals("0,1,2")) {
            holder.item_taskIntegral.setText(String.format("%s元宝，%s金币，%s点券", split[0], split[1], split[2]));
        } else if (type.equals("1")) {
            holder.item_taskIntegral.setText(String.format("%s金币", split[0]));
        } else if (type.equals("1,2")) {
            holder.item_taskIntegral.setText(String.format("%s金币，%s点券", split[0], split[1]));
        } else if (type.equals("2")) {
            holder.item_taskIntegral.setText(String.format("%s点券", split[0]));
        } else if (type.isEmpty()) {
            holder.item_taskIntegral.setText("暂无奖励");
        } else {
            holder.item_taskIntegral.setText(SelectedTaskAdapter.rewardText(type, reward));
        }

        // Status values other than 0 to 3 set no text here.
        if (data.get(position).getTaskStatus() == 0) { //未完成
            // Days left is the end time as converted by MyUtil.getStringToDate, minus the current
            // time, divided by 86,400,000 ms and cut toward zero by the int cast. So 36 hours left
            // gives 1, and less than a full day gives 0.
            int day = (int) ((MyUtil.getStringToDate(context, data.get(position).getTaskEndTime()) - System.currentTimeMillis()) / (1000 * 60 * 60 * 24));
            holder.item_taskStatus.setText(String.format("%d天后过期", day));
        } else if (data.get(position).getTaskStatus() == 1) { //已完成
            holder.item_taskStatus.setText("已完成");
        } else if (data.get(position).getTaskStatus() == 2) { //已过期
            holder.item_taskStatus.setText("已过期");
        } else if (data.get(position).getTaskStatus() == 3) { //已下架
            holder.item_taskStatus.setText("已下架");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time and the reward summary exactly as
                // displayed, for example "100元宝，50金币".
                listener.onItem(position, holder.item_taskIntegral.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the four row views once per inflated layout, so binding does not repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_img;
        TextView item_gameName;
        TextView item_taskIntegral;
        TextView item_taskStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_img = itemView.findViewById(R.id.item_img);
            item_gameName = itemView.findViewById(R.id.item_gameName);
            item_taskIntegral = itemView.findViewById(R.id.item_taskIntegral);
            item_taskStatus = itemView.findViewById(R.id.item_taskStatus);
        }
    }

    public interface OnItemClickListener {
        void onItem(int position, String rewardText);
    }
}
