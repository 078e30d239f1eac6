/*
 * Feeds a list view from a list of records of any type, filling one row layout per item through
 * three hooks that subclasses supply. getView reuses a recycled row when one is given, or inflates
 * one. It then sets title, detail and time from the hooks and hides the action view. A subclass
 * that wants the action calls super first and shows it afterwards. getItemId is simply the
 * position.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_record.R;

import java.util.List;

/** A record list's rows: a title, a detail line and a time, one layout for every record list. */
public abstract class RecordAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;

    public RecordAdapter(Context context, List<T> data) {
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
        // Every text field is set again below, so a reused row shows nothing left over from the
        // item it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.record_item, parent, false);
        }
        T item = data.get(position);
        ((TextView) convertView.findViewById(R.id.record_item_title)).setText(title(item));
        ((TextView) convertView.findViewById(R.id.record_item_detail)).setText(detail(item));
        ((TextView) convertView.findViewById(R.id.record_item_time)).setText(time(item));
        // Hidden on every bind, which is why ShoucangAdapter must re-show the action after calling
        // this method, never before.
        convertView.findViewById(R.id.record_item_action).setVisibility(View.GONE);
        return convertView;
    }

    protected abstract String title(T item);

    protected abstract String detail(T item);

    protected abstract String time(T item);
}
