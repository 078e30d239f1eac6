/*
 * Lists collected games, each row showing the game name, a fixed "已收藏" detail and the collection
 * time. A visible action button on each row reports that row's position to the listener given at
 * construction.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrevel.module_record.R;

import com.ralrevel.module_record.bean.ShoucangBean;

import java.util.List;

public class ShoucangAdapter extends RecordAdapter<ShoucangBean> {
    /** The row's "取消收藏" button. */
    public interface OnItemClickListener {
        void onItem(int position);
    }

    private OnItemClickListener listener;

    public ShoucangAdapter(Context context, List<ShoucangBean> data, OnItemClickListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class binds the three texts and sets the action to GONE, so the visibility,
        // text and click handler here must come after this call.
        View row = super.getView(position, convertView, parent);
        TextView action = row.findViewById(R.id.record_item_action);
        action.setVisibility(View.VISIBLE);
        action.setText("取消收藏");
        // The lambda captures this bind's position, and the listener is attached again on each
        // bind, so a reused row reports its current position.
        action.setOnClickListener(v -> listener.onItem(position));
        return row;
    }

    @Override
    protected String title(ShoucangBean item) {
        return item.getXy_gname();
    }

    @Override
    protected String detail(ShoucangBean item) {
        return "已收藏";
    }

    @Override
    protected String time(ShoucangBean item) {
        return item.getXy_createtime();
    }
}
