/*
 * Lists category names as text labels, each with a background picked at random from eight drawable
 * resources gathered in the constructor. Views are recycled through the convertView tag-holder
 * pattern. The background is chosen again on every getView call, so a label's background can
 * change each time its row is redrawn.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.RandomUtils;
import com.ralrevel.module_main.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;
    /**
     * Filled once in the constructor with eight background resources and never changed afterwards.
     */
    private List<Integer> drawables = new ArrayList<>();

    public RecommendGameClassifyAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;

        drawables.add(R.drawable.main_classify_f24960);
        drawables.add(R.drawable.main_classify_bb78e5_bg);
        drawables.add(R.drawable.main_classify_e5ca78_bg);
        drawables.add(R.drawable.main_classify_788ae5_bg);
        drawables.add(R.drawable.main_classify_4ccedc);
        drawables.add(R.drawable.main_classify_f28762_bg);
        drawables.add(R.drawable.main_classify_72c578);
        drawables.add(R.drawable.main_classify_e67075_bg);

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
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // The holder goes into the tag so recycled views skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.main_fragment_recommend_game_classify_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // random background picked from the drawables list
        int index = RandomUtils.randomInt(drawables.size());

        holder.main_recommend_game_classify.setText(data.get(position));
        // drawables.get needs the random index to fall in 0 to 7; any other value throws
        // IndexOutOfBoundsException.
        holder.main_recommend_game_classify.setBackgroundResource(drawables.get(index));
        return view;
    }

    /**
     * Caches the single label view for the tag-based recycling in getView.
     */
    public static class ViewHolder {
        TextView main_recommend_game_classify;

        private ViewHolder(View view) {
            main_recommend_game_classify = view.findViewById(R.id.main_recommend_game_classify);
        }
    }
}
