/*
 * Renders user comments in RecyclerView rows: an avatar, a masked user name, a time, the message,
 * and an expand/collapse button. The name is reduced to its first character followed by six
 * asterisks. Each bind returns the row to its collapsed state: the message is capped at three
 * ellipsized lines and the button carries the collapsed label. The click listener then flips
 * between expanded and collapsed by reading that label, so the button's text is the only place a
 * row's expanded state is kept.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameDetailMsgBean;

import java.util.List;

public class GameDetailMsgAdapter extends RecyclerView.Adapter<GameDetailMsgAdapter.ViewHolder> {
    private Context context;
    private List<GameDetailMsgBean> data;

    public GameDetailMsgAdapter(Context context, List<GameDetailMsgBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public GameDetailMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameDetailMsgAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_detail_msg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GameDetailMsgAdapter.ViewHolder holder, int position) {
        // The avatar URL loads with a corner radius of 3 and the default header resource.
        GlideUtils.setCornersRadiusImage(holder.main_game_detail_msg_item_header, data.get(position).getXy_userface(), 3, R.mipmap.common_icon_default_header);
        String xy_uname = data.get(position).getXy_uname();
        String name = xy_uname;
        // Masking example: "abc" becomes "a******" whatever the name's length. A null or empty
        // name is shown as it is.
        if (xy_uname != null && xy_uname.length() > 0) {
            String replaceCharUsername = xy_uname.substring(0, 1);
            String after = "******";
            name = replaceCharUsername + after;
        }
        holder.main_game_detail_msg_item_name.setText(name);
        // The time and message are shown exactly as the bean gives them, with no formatting.
        holder.main_game_detail_msg_item_time.setText(data.get(position).getXy_createtime());
        holder.main_game_detail_msg_item_msg.setText(data.get(position).getXy_msg());
        // each comment starts collapsed, whatever the reused row showed before
        holder.main_game_detail_msg_item_look.setText("查看全文");
        holder.main_game_detail_msg_item_msg.setEllipsize(TextUtils.TruncateAt.END);
        // A five-line message shows three lines ending in an ellipsis until the button is tapped.
        holder.main_game_detail_msg_item_msg.setMaxLines(3);

        // The toggle reads the button's own label to decide its state, which the bind above resets.
        // The labels compared here must match the labels set below.
        ViewHolder finalHolder = holder;
        holder.main_game_detail_msg_item_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSingleLine(false) lifts the three-line cap set at bind time, and clearing the
                // ellipsis shows the whole message.
                if ("查看全文".equals(finalHolder.main_game_detail_msg_item_look.getText().toString())) {
                    finalHolder.main_game_detail_msg_item_look.setText("收起");
                    finalHolder.main_game_detail_msg_item_msg.setEllipsize(null);
                    finalHolder.main_game_detail_msg_item_msg.setSingleLine(false);
                } else {
                    finalHolder.main_game_detail_msg_item_look.setText("查看全文");
                    finalHolder.main_game_detail_msg_item_msg.setEllipsize(TextUtils.TruncateAt.END);
                    // This restores the ellipsis and the three-line limit. setLines also sets the
                    // minimum to three lines, whereas the bind uses only setMaxLines.
                    finalHolder.main_game_detail_msg_item_msg.setLines(3);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the five row views found once at inflation. onBindViewHolder and the click listener
     * read them through the holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView main_game_detail_msg_item_header;
        TextView main_game_detail_msg_item_name, main_game_detail_msg_item_time, main_game_detail_msg_item_msg,
                main_game_detail_msg_item_look;

        public ViewHolder(View itemView) {
            super(itemView);

            main_game_detail_msg_item_header = itemView.findViewById(R.id.main_game_detail_msg_item_header);
            main_game_detail_msg_item_name = itemView.findViewById(R.id.main_game_detail_msg_item_name);
            main_game_detail_msg_item_time = itemView.findViewById(R.id.main_game_detail_msg_item_time);
            main_game_detail_msg_item_msg = itemView.findViewById(R.id.main_game_detail_msg_item_msg);
            main_game_detail_msg_item_look = itemView.findViewById(R.id.main_game_detail_msg_item_look);
        }
    }
}
