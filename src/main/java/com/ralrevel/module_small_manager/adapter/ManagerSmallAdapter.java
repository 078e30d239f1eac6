/*
 * Shows one row per ManagerSmallBean with its name plus edit and delete buttons, and forwards
 * button taps to the OnClickListener given at construction. A row whose isdel value is 2 is
 * treated as locked: both buttons then show a toast instead of calling the listener. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.ralrevel.module_small_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;

import java.util.List;

public class ManagerSmallAdapter extends BaseAdapter {

    private Context context;

    private List<ManagerSmallBean> data;

    /**
     * Receives the row position of each allowed edit or delete; it must be non-null because the
     * click handlers call it without a check.
     */
    private OnClickListener listener;

    /**
     * Callbacks get only the position, so the implementer maps it back to an item itself.
     */
    public interface OnClickListener {
        void onEdit(int position);
        void onDelete(int position);
    }

    public ManagerSmallAdapter(Context context, List<ManagerSmallBean> data, OnClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.manager_small_number_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.manager_small_number_item_name.setText(data.get(position).getUname());
        // New listeners are set on every bind, so a recycled row drops the handlers of its
        // previous position and the captured position always matches the item now shown.
        viewHolder.manager_small_number_item_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isdel check runs at click time, not at bind time, so a change to the item
                // after binding still takes effect.
                if (data.get(position).getIsdel() != 2) {
                    listener.onEdit(position);
                } else {
                    ToastUtils.showToast(context, "小号已锁定");
                }
            }
        });
        viewHolder.manager_small_number_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lock check as edit: an isdel of 2 blocks the delete callback.
                if (data.get(position).getIsdel() != 2) {
                    listener.onDelete(position);
                } else {
                    ToastUtils.showToast(context, "小号已锁定");
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        AppCompatTextView manager_small_number_item_name;
        ImageView manager_small_number_item_edit;
        ImageView manager_small_number_item_delete;

        public ViewHolder(View itemView) {
            manager_small_number_item_name = itemView.findViewById(R.id.manager_small_number_item_name);
            manager_small_number_item_edit = itemView.findViewById(R.id.manager_small_number_item_edit);
            manager_small_number_item_delete = itemView.findViewById(R.id.manager_small_number_item_delete);
        }
    }
}
