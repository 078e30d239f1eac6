/*
 * Fills a ListView with one task's sub-items. Each row has a numbered label, goal text chosen by
 * the sub-item's task type, the reward with its unit, and a receive button. The button's text,
 * colour, background and enabled state depend on the whole task's status and time value, both
 * given once at construction. For an active, unexpired task they also depend on each sub-item's
 * own status. A button click reports only the row position to the listener.
 */
package com.ralrevel.module_play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.TaskDetailBean;

import java.util.List;

public class TaskDetailAdapter extends BaseAdapter {

    private Context context;
    private List<TaskDetailBean.XyTaskBean.XyTaskInfosBean> data;

    private OnReceiveClickListener listener;
    /**
     * Whole-task status shared by every row. No setter changes it here, so it keeps its
     * constructor value.
     */
    private int taskStatus;
    /**
     * Only its sign is read: a value above zero counts as not yet expired when taskStatus is 0.
     */
    private long taskTime;

    public TaskDetailAdapter(Context context, List<TaskDetailBean.XyTaskBean.XyTaskInfosBean> data, long taskTime, int taskStatus, OnReceiveClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.taskTime = taskTime;
        this.taskStatus = taskStatus;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Ids are row positions, so the same sub-item gets a different id if the list shifts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its holder in the tag, and a new row is inflated and tagged once.
        // Because rows are reused, each branch below sets every button property it relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_task_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Labels count from one, so position 0 shows 任务1.
        holder.item_label.setText(String.format("任务%s", String.valueOf(position + 1)));

        // The goal number comes from getXy_task_complate: type 1 with 5000 shows 战斗力达到5000. Types
        // other than 0 to 2 set no text.
        if (data.get(position).getXy_task_type() == 0) { //等级
            holder.item_content.setText(String.format("等级达到%s", data.get(position).getXy_task_complate()));
        } else if (data.get(position).getXy_task_type() == 1) { //战力
            holder.item_content.setText(String.format("战斗力达到%s", data.get(position).getXy_task_complate()));
        } else if (data.get(position).getXy_task_type() == 2) { //充值
            holder.item_content.setText(String.format("充值达到%s", data.get(position).getXy_task_complate()));
        }

        if (data.get(position).getXy_reward_type() == 0) { //元宝
            holder.item_reward.setText(String.format("奖励%s元宝", String.valueOf(data.get(position).getXy_reward())));
        } else if (data.get(position).getXy_reward_type() == 1) { //金币
            holder.item_reward.setText(String.format("奖励%s金币", String.valueOf(data.get(position).getXy_reward())));
        } else if (data.get(position).getXy_reward_type() == 2) { //点券
            holder.item_reward.setText(String.format("奖励%s点券", String.valueOf(data.get(position).getXy_reward())));
        }

        // The decision goes in order: taskStatus first, then for status 0 the sign of taskTime,
        // then the sub-item status. For example, status 0 with taskTime 0 shows 已过期 whatever the
        // sub-item says.
        if (taskStatus == 0) { //未完成
            if (taskTime > 0) { //未过期
                // Only this branch enables the button. Among the states set here, a click reaches
                // the listener only for an unclaimed sub-item of an active, unexpired task.
                if (data.get(position).getXy_status() == 1) { //未领取
                    holder.item_receive.setVisibility(View.VISIBLE);
                    holder.item_receive.setEnabled(true);
                    holder.item_receive.setText("领取");
                    holder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_ff892C));
                    // This state sets a drawable background while the others set a plain colour.
                    // Each call replaces the previous background, so a recycled row drops the
                    // orange stroke.
                    holder.item_receive.setBackgroundResource(R.drawable.play_task_detail_stroke_orange_bg);
                } else if (data.get(position).getXy_status() == 2) { //已领取
                    holder.item_receive.setVisibility(View.VISIBLE);
                    holder.item_receive.setEnabled(false);
                    holder.item_receive.setText("已领取");
                    holder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
                    holder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
                } else {
                    // Hidden but still takes its space, so the row layout does not shift.
                    holder.item_receive.setVisibility(View.INVISIBLE);
                }
            } else { //已过期
                holder.item_receive.setVisibility(View.VISIBLE);
                holder.item_receive.setEnabled(false);
                holder.item_receive.setText("已过期");
                holder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
                holder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
            }
        } else if (taskStatus == 1) { //已完成
            holder.item_receive.setVisibility(View.VISIBLE);
            holder.item_receive.setEnabled(false);
            holder.item_receive.setText("已完成");
            holder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
            holder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
        } else if (taskStatus == 2) { //已过期
            holder.item_receive.setVisibility(View.VISIBLE);
            holder.item_receive.setEnabled(false);
            holder.item_receive.setText("已过期");
            holder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
            holder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
        } else if (taskStatus == 3) { //已下架
            holder.item_receive.setVisibility(View.VISIBLE);
            holder.item_receive.setEnabled(false);
            holder.item_receive.setText("已下架");
            holder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
            holder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
        }

        holder.item_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the row position; getItem(position) returns the matching sub-item.
                listener.onReceiveClick(position);
            }
        });

        return convertView;
    }

    /**
     * Holds the four row views, looked up once and stored in the row's tag.
     */
    class ViewHolder {
        TextView item_label, item_content, item_reward, item_receive;

        public ViewHolder(View itemView) {
            item_label = itemView.findViewById(R.id.item_label);
            item_content = itemView.findViewById(R.id.item_content);
            item_reward = itemView.findViewById(R.id.item_reward);
            item_receive = itemView.findViewById(R.id.item_receive);
        }
    }

    public interface OnReceiveClickListener {
        void onReceiveClick(int position);
    }
}
