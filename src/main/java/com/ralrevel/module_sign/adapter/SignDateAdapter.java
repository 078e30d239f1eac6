/*
 * Binds a list of day entries to grid cells, showing each day's number, hiding entries whose day
 * is "0", and styling signed days differently from unsigned ones. A tap on any cell goes to the
 * SignCallback given at construction, with the cell's position, so the caller decides what a tap
 * on that day does.
 */
package com.ralrevel.module_sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.module_sign.R;
import com.ralrevel.module_sign.bean.SignDateBean;
import com.ralrevel.module_sign.callback.SignCallback;

import java.util.List;

public class SignDateAdapter extends BaseAdapter {
    private Context context;
    private List<SignDateBean> data;
    private SignCallback signedSuccess;

    /**
     * The list is stored by reference, so changes made to it by the caller show once this adapter
     * is notified of them.
     */
    public SignDateAdapter(Context context, List<SignDateBean> data, SignCallback signedSuccess) {
        this.context = context;
        this.data = data;
        this.signedSuccess = signedSuccess;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell gets a fresh ViewHolder stored as its tag; a recycled cell hands back that
        // same holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_item_gv, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv = convertView.findViewById(R.id.sign_tvWeek);
        holder.rlItem = convertView.findViewById(R.id.sign_rlItem);
        holder.tv.setText(data.get(position).getDay());
        // A day of "0" makes only the inner item GONE while the cell itself keeps its grid slot,
        // so later days stay in their columns.
        if (data.get(position).getDay().equals("0")) {
            holder.rlItem.setVisibility(View.GONE);
        } else {
            holder.rlItem.setVisibility(View.VISIBLE);
        }
        // Signed days get white text on the sign_yuan_juse background; unsigned days get grey text
        // and are enabled only while isSelected is true.
        if (data.get(position).isSign()) {
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
            holder.tv.setBackgroundResource(R.drawable.sign_yuan_juse);
        } else {
            holder.tv.setTextColor(Color.parseColor("#666666"));
            holder.tv.setEnabled(data.get(position).isSelected());
        }
        // The listener is set again on every bind, so a recycled cell reports its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signedSuccess.OnSignedSuccess(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv;
        RelativeLayout rlItem;
    }
}
