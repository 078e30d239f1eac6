/*
 * Base adapter for list views that share the chat_list_item row. getView reuses or inflates the
 * row, looks up its four views and passes them, with the item at that position, to bind, which
 * each subclass fills in. Count, item and id all come straight from the list given at
 * construction.
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.module_chat.R;

import java.util.List;

/**
 * The rows of the chat lists: picture, name, a line of text and an action on the right.
 */
public abstract class ChatListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Kept by reference, so the caller's later changes to this list show here after the adapter is
     * notified.
     */
    protected List<T> data;

    public ChatListAdapter(Context context, List<T> list) {
        this.context = context;
        this.data = list;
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
        // The id is just the position, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the text, visibility and listeners of the item it last showed, so
        // bind has to set every view it uses on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_list_item, parent, false);
        }
        bind(data.get(position), convertView.findViewById(R.id.chat_item_img), convertView.findViewById(R.id.chat_item_name),
                convertView.findViewById(R.id.chat_item_content), convertView.findViewById(R.id.chat_item_action));
        return convertView;
    }

    protected abstract void bind(T bean, ImageView img, TextView name, TextView content, TextView action);
}
