/*
 * Shows each pay type as a labelled cell whose background marks whether it is selected. isSelected
 * is read from the bean on every bind. The adapter keeps no selection of its own, so a caller
 * changes the choice by updating the beans and calling notifyDataSetChanged.
 */
package com.ralrevel.module_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_vip.R;
import com.ralrevel.module_vip.bean.PayTypeBean;

import java.util.List;

/** The pay types offered for the VIP, the chosen one marked as VipBuyAdapter marks a duration. */
public class VipPayTypeAdapter extends BaseAdapter {
    private Context context;
    private List<PayTypeBean> data;

    public VipPayTypeAdapter(Context context, List<PayTypeBean> data) {
        this.context = context;
        this.data = data;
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
        if (convertView == null) {
            // A null parent makes the inflater ignore the root's layout attributes, so the cell
            // takes the default params of the view that hosts it.
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_home_pay_type_item, null);
        }
        TextView name = convertView.findViewById(R.id.vip_pay_type_item_name);
        name.setText(data.get(position).getMethod_name());
        // Both branches set a background, which keeps a recycled cell from keeping the previous
        // item's selected look.
        name.setBackgroundResource(data.get(position).isSelected() ? R.drawable.vip_buy_item_orange_btn_bg : R.drawable.vip_buy_item_gray_btn_bg);
        return convertView;
    }
}
