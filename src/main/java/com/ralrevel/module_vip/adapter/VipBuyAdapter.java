/*
 * Binds a list of VipBuyData to rows of a list-style view. getView fills each row through a
 * ViewHolder cached in the row's tag. A row shows a duration label, a price worked out from the
 * item's day count and price, a recommend badge, and a background that follows the item's selected
 * flag.
 */
package com.ralrevel.module_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.module_vip.R;
import com.ralrevel.module_vip.bean.VipBuyData;

import java.util.List;

public class VipBuyAdapter extends BaseAdapter {
    /**
     * Read directly by getCount and getView, so the caller's later edits to this list show on the
     * next bind.
     */
    private List<VipBuyData> data;
    private Context context;

    public VipBuyAdapter(Context context, List<VipBuyData> data) {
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
        ViewHolder viewHolder;
        // Only a new row is inflated and gets a ViewHolder; a recycled row reuses the holder in
        // its tag and skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_home_buy_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int day = data.get(position).getDay();
        // Above 7 days the label switches to months, using integer division by 30: 90 gives 3个月,
        // and 45 gives 1个月 because the remainder is dropped. Seven or fewer days are shown as
        // days, so 7 gives 7天.
        if (day > 7) {
            int month = day / 30;
            viewHolder.vip_buy_item_day.setText(String.format("%s个月", month));
        } else {
            viewHolder.vip_buy_item_day.setText(String.format("%s天", day));
        }
        // Both branches set visibility, and below both set a background, because a recycled row
        // still carries the previous item's state.
        if (data.get(position).isRecommend()) {
            viewHolder.vip_buy_item_recommend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vip_buy_item_recommend.setVisibility(View.GONE);
        }

        if (data.get(position).isSelected()) {
            viewHolder.vip_bug_itemView.setBackgroundResource(R.drawable.vip_buy_item_orange_btn_bg);
        } else {
            viewHolder.vip_bug_itemView.setBackgroundResource(R.drawable.vip_buy_item_gray_btn_bg);
        }
        // The shown price is the day count times getPrice(), with the int cast dropping any
        // fraction. For example, 30 days at 0.99 gives 29.7, shown as 29元.
        viewHolder.vip_bug_item_price.setText(String.format("%s元", (int)(data.get(position).getDay() * data.get(position).getPrice())));
        return convertView;
    }

    /**
     * Holds the four child views, found once per inflated row, so rebinding only sets text,
     * visibility and background.
     */
    private static class ViewHolder {
        TextView vip_bug_item_price;
        TextView vip_buy_item_day;
        ImageView vip_buy_item_recommend;
        FrameLayout vip_bug_itemView;

        public ViewHolder(View view) {
            vip_bug_itemView = view.findViewById(R.id.vip_bug_itemView);
            vip_buy_item_recommend = view.findViewById(R.id.vip_buy_item_recommend);
            vip_buy_item_day = view.findViewById(R.id.vip_buy_item_day);
            vip_bug_item_price = view.findViewById(R.id.vip_bug_item_price);
        }
    }
}
