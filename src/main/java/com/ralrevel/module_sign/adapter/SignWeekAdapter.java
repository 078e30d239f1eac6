/*
 * Supplies seven fixed weekday labels for a grid header, one cell per entry of WEEK in array
 * order, so the count always equals the array length. A recycled cell is relabelled from its
 * position.
 */
package com.ralrevel.module_sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_sign.R;

/** The calendar's weekday header, Sunday first as the day grid is. */
public class SignWeekAdapter extends BaseAdapter {
    /**
     * Order must match the day grid's columns; reordering here shifts every label against its
     * dates.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private Context context;

    public SignWeekAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return WEEK.length;
    }

    @Override
    public Object getItem(int position) {
        return WEEK[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent the root's layout attributes in the XML are ignored, and the grid
            // gives the cell default layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_item_gv, null);
        }
        TextView week = convertView.findViewById(R.id.sign_tvWeek);
        week.setText(WEEK[position]);
        // Set on every bind, so any state-dependent color or drawable in the layout shows its
        // disabled look for these cells.
        week.setEnabled(false);
        return convertView;
    }
}
