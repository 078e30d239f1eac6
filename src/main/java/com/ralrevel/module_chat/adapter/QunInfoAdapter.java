/*
 * Recycler adapter that shows each member from a QunPeopleBean list as a chat_people_item cell.
 * The avatar loads with corner radius 10 and the default header, and the name comes from the
 * member's name. No click handling is set here. The list is held by reference, so the caller
 * changes it and then notifies the adapter.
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
import com.ralrevel.module_chat.bean.QunPeopleBean;

import java.util.List;

/**
 * 群成员: avatar and name of each member of a group.
 */
public class QunInfoAdapter extends RecyclerView.Adapter<QunInfoAdapter.ViewHolder> {
    private Context context;
    /**
     * Read on every bind and count, so it must not be null.
     */
    private List<QunPeopleBean> data;

    public QunInfoAdapter(Context context, List<QunPeopleBean> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_people_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QunPeopleBean bean = data.get(position);
        // Both views are set on every bind, so a reused cell keeps nothing from the member it
        // showed before.
        GlideUtils.setCornersRadiusImage(holder.img, bean.getXy_userface(), 10, R.mipmap.common_icon_default_header);
        holder.name.setText(bean.getXy_uname());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the two views once per inflated cell, so binds don't repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.chat_people_img);
            name = itemView.findViewById(R.id.chat_people_name);

        }
    }
}
