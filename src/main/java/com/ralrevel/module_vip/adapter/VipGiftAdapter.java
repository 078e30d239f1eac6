/*
 * Binds StarLightGiftBean items to rows that show a name, a reward text and a receive button,
 * reusing rows through a ViewHolder kept in each view's tag. The button is orange and enabled only
 * when the item's state is 1. A click passes the row's position to the OnClickListener given to
 * the constructor, and the caller maps that index back into its own list.
 */
package com.ralrevel.module_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_vip.R;
import com.ralrevel.module_vip.bean.StarLightGiftBean;

import java.util.List;

public class VipGiftAdapter extends BaseAdapter {

    /**
     * Receives the list position of the clicked row, not the item itself.
     */
    public interface OnClickListener {
        void onReceive(int index);
    }

    private Context context;
    /**
     * Kept by reference and read on every getCount and getView, so edits to this list show on the
     * next bind.
     */
    private List<StarLightGiftBean> data;
    private OnClickListener listener;

    public VipGiftAdapter(Context context, List<StarLightGiftBean> data, OnClickListener listener) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_home_gift_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.vip_home_item_name.setText(data.get(position).getXy_starshine_name());
        viewHolder.vip_home_item_content.setText(data.get(position).getXy_starshine_reward());
        // State 1 is the only enabled case; any other value gives the gray, disabled button. Both
        // branches run so that a recycled row never keeps the previous item's button state.
        if (data.get(position).getXy_starshine_state() == 1) {
            viewHolder.vip_home_item_receive.setBackgroundResource(R.drawable.vip_home_item_orange_btn_bg);
            viewHolder.vip_home_item_receive.setEnabled(true);
        } else {
            viewHolder.vip_home_item_receive.setBackgroundResource(R.drawable.vip_home_item_gray_btn_bg);
            viewHolder.vip_home_item_receive.setEnabled(false);
        }

        // A fresh listener is set on every bind, so it captures this row's current position rather
        // than the one the view was first inflated for. The listener field is called with no null
        // check, so it must be non-null before any click.
        viewHolder.vip_home_item_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReceive(position);
            }
        });
        return convertView;
    }

    /**
     * Caches the three child views once per inflated row, so rebinding only sets text, background
     * and enabled state.
     */
    private static class ViewHolder {
        TextView vip_home_item_receive;
        TextView vip_home_item_name;
        TextView vip_home_item_content;

        public ViewHolder(View view) {
            vip_home_item_name = view.findViewById(R.id.vip_home_item_name);
            vip_home_item_content = view.findViewById(R.id.vip_home_item_content);
            vip_home_item_receive = view.findViewById(R.id.vip_home_item_receive);
        }
    }
}
