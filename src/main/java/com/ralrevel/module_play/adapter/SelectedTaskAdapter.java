/*
 * Shows selectable tasks in a RecyclerView. Each row has an image, the game name joined to the
 * task name, a remaining-over-total count and a reward summary. The summary comes from the task's
 * sub-items, keeping only positive rewards. It uses fixed formats for seven type sequences and the
 * static rewardText for any other; MyTaskAdapter also calls rewardText. A click passes the row
 * position and the displayed reward text to the listener.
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
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.SelectedTaskBean;

import java.util.List;

public class SelectedTaskAdapter extends RecyclerView.Adapter<SelectedTaskAdapter.ViewHolder> {

    private Context context;

    private List<SelectedTaskBean> data;

    private OnItemClickListener listener;

    public SelectedTaskAdapter(Context context, List<SelectedTaskBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.play_fragment_selected_task_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position).getXy_mobile_buttom_img()).into(holder.item_img);
        // The two names are joined with no separator, so game "A" and task "B" show "AB".
        holder.item_gameName.setText(String.format("%s%s", data.get(position).getXy_gname(), data.get(position).getXy_task_name()));
        // Remaining comes first: 3 left out of 10 shows 任务数量：3/10.
        holder.item_taskNum.setText(String.format("任务数量：%s/%s", String.valueOf(data.get(position).getXy_task_remaining()), String.valueOf(data.get(position).getXy_task_count())));

        // An empty sub-item list skips the formatting and shows 暂无奖励 through the else branch
        // below.
        if (data.get(position).getXy_task_infos().size() > 0) {

            String type = "";
            String reward = "";
            // Builds parallel comma-terminated lists from sub-items with a positive reward. For
            // example, (type 0, 100), (type 1, 0) and (type 2, 20) give types "0,2," and rewards
            // "100,20,". A zero or negative reward is dropped together with its type.
            for (int i = 0; i < data.get(position).getXy_task_infos().size(); i++) {
                if (data.get(position).getXy_task_infos().get(i).getXy_reward() > 0) {
                    type += (data.get(position).getXy_task_infos().get(i).getXy_reward_type() + ",");
                    reward += (data.get(position).getXy_task_infos().get(i).getXy_reward() + ",");
                }
            }

            // every reward is zero: nothing to list
            if (reward.length() == 0) {
                holder.item_taskIntegral.setText("暂无奖励");
            } else {
                // Each kept sub-item added one trailing comma to both strings, and reward is
                // non-empty here. Dropping the last character leaves "100,20" and "0,2".
                String rewards = reward.substring(0, reward.length() - 1);
                String types = type.substring(0, type.length() - 1);
                String[] split = rewards.split(",");
                // The match is on the exact type sequence in sub-item order; "2,0" or a repeated
                // type lists each reward with its own unit.
                if (types.equals("0")) {
                    holder.item_taskIntegral.setText(String.format("%s元宝", rewards));
                } else if (types.equals("0,1")) {
                    holder.item_taskIntegral.setText(String.format("%s元宝，%s金币", split[0], split[1]));
                } else if (types.equals("0,2")) {
                    holder.item_taskIntegral.setText(String.format("%s元宝，%s点券", split[0], split[1]));
                } else if (types.equals("0,1,2")) {
                    holder.item_taskIntegral.setText(String.format("%s元宝，%s金币，%s点券", split[0], split[1], split[2]));
                } else if (types.equals("1")) {
                    holder.item_taskIntegral.setText(String.format("%s金币", split[0]));
                } else if (types.equals("1,2")) {
                    holder.item_taskIntegral.setText(String.format("%s金币，%s点券", split[0], split[1]));
                } else if (types.equals("2")) {
                    holder.item_taskIntegral.setText(String.format("%s点券", split[0]));
                } else {
                    holder.item_taskIntegral.setText(rewardText(types, rewards));
                }
            }
        } else {
            holder.item_taskIntegral.setText("暂无奖励");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time position and the reward summary as displayed.
                listener.onItem(position, holder.item_taskIntegral.getText().toString());
            }
        });
    }

    /** Each reward with the unit of its type (0 元宝, 1 金币, 2 点券), in the order given. */
    static String rewardText(String types, String rewards) {
        // Indexed by type number, so a type outside 0 to 2 throws ArrayIndexOutOfBoundsException
        // and a non-numeric type throws NumberFormatException.
        String[] units = {"元宝", "金币", "点券"};
        String[] typeList = types.split(",");
        String[] rewardList = rewards.split(",");
        StringBuilder text = new StringBuilder();
        // Walks the types and takes the reward at the same index. Types "2,0" with rewards "5,100"
        // give "5点券，100元宝", with the full-width comma before every entry but the first.
        for (int i = 0; i < typeList.length; i++) {
            text.append(i == 0 ? "" : "，").append(rewardList[i]).append(units[Integer.parseInt(typeList[i])]);
        }
        return text.toString();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_img;
        TextView item_gameName, item_taskNum, item_taskIntegral;
        TextView item_Receive;

        /**
         * Looks up the row views once per inflated layout.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_img = itemView.findViewById(R.id.item_img);
            item_gameName = itemView.findViewById(R.id.item_gameName);
            item_taskNum = itemView.findViewById(R.id.item_taskNum);
            item_taskIntegral = itemView.findViewById(R.id.item_taskIntegral);
            item_Receive = itemView.findViewById(R.id.item_Receive);
        }
    }

    public interface OnItemClickListener {
        void onItem(int position, String rewardText);
    }
}
