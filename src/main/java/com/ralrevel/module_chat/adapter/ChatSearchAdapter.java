/*
 * Recycler adapter for search hits, built on the shared chat_list_item row. Each bind loads the
 * picture with corner radius 10 and the default header, sets the name, empties the text line and
 * labels the action by type. A tap on the action passes the hit's id and type to the listener
 * given at construction, which decides what happens next.
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.ChatSearchBean;

import java.util.List;

/**
 * 搜索结果: a joined group or friend (type "1") opens its chat, another is asked for.
 */
public class ChatSearchAdapter extends RecyclerView.Adapter<ChatSearchAdapter.ViewHolder> {
    private Context context;
    private List<ChatSearchBean> data;
    /**
     * Called on every action tap without a null check, so it must be non-null.
     */
    private OnItemClickListener listener;

    public ChatSearchAdapter(Context context, List<ChatSearchBean> list, OnItemClickListener listener) {
        this.context = context;
        this.data = list;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItem(String id, String type);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatSearchBean bean = data.get(position);
        GlideUtils.setCornersRadiusImage(holder.img, bean.getXy_img(), 10, R.mipmap.common_icon_default_header);
        holder.name.setText(bean.getXy_name());
        // Search hits have no line of text, so the middle line is always set empty.
        holder.content.setText("");
        // Only the exact string "1" gives 聊天; null or any other value, such as "0", gives 添加.
        holder.action.setText("1".equals(bean.getType()) ? "聊天" : "添加");
        // The lambda captures this bind's bean, so a reused holder gets a fresh listener and a tap
        // always reports the row's current hit.
        holder.action.setOnClickListener(v -> listener.onItem(bean.getXy_id(), bean.getType()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView content;
        TextView action;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.chat_item_img);
            name = itemView.findViewById(R.id.chat_item_name);
            content = itemView.findViewById(R.id.chat_item_content);
            action = itemView.findViewById(R.id.chat_item_action);
        }
    }
}
