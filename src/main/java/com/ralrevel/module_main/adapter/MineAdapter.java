/*
 * Feeds a BaseAdapter-backed list with menu entries, each an image resource and a name taken from
 * UserFuncLabel. Rows are recycled through the convertView. A new view is inflated and tagged with
 * its ViewHolder, while a reused one gets its holder back from the tag. Clicks hand the whole
 * label object to the MineItemCall set through setCall, and before one is set, clicks do nothing.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.UserFuncLabel;

import java.util.List;

public class MineAdapter extends BaseAdapter {
    private Context context;
    private List<UserFuncLabel> data;
    private MineItemCall call;

    public MineAdapter(Context context, List<UserFuncLabel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }


    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the entries.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // The tag stores the holder so a later getView with this recycled view skips
            // findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.main_fragment_mine_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // getImg is used as a drawable resource id, not a URL.
        holder.main_mine_item_img.setImageResource(data.get(position).getImg());
        holder.main_mine_item_name.setText(data.get(position).getName());

        // call is read when the click happens, so a callback set after binding still receives
        // clicks.
        holder.mine_item.setOnClickListener(view1 -> {
            if (call != null) {
                call.ItemClickListener(data.get(position));
            }
        });


        return view;
    }

    private static class ViewHolder {
        LinearLayout mine_item;
        ImageView main_mine_item_img;
        TextView main_mine_item_name;

        public ViewHolder(View itemView) {
            main_mine_item_img = itemView.findViewById(R.id.main_mine_item_img);
            main_mine_item_name = itemView.findViewById(R.id.main_mine_item_name);
            mine_item = itemView.findViewById(R.id.mine_item);
        }
    }

    /**
     * Can be called at any time and replaces any earlier callback. Passing null turns clicks off.
     */
    public void setCall(MineItemCall call) {
        this.call = call;
    }

    public interface MineItemCall {
        void ItemClickListener(UserFuncLabel label);
    }
}
