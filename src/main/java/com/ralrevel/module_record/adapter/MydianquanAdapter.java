/*
 * Supplies the title, detail and time strings of a record row for each MydianquanBean, adding
 * units and a prefix.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.module_record.bean.MydianquanBean;

import java.util.List;

public class MydianquanAdapter extends RecordAdapter<MydianquanBean> {
    public MydianquanAdapter(Context context, List<MydianquanBean> data) {
        super(context, data);
    }

    @Override
    protected String title(MydianquanBean item) {
        return item.getXy_name();
    }

    @Override
    protected String detail(MydianquanBean item) {
        // Appends the unit to the point value, so 10 points shows as "10点券".
        return item.getXy_point() + "点券";
    }

    @Override
    protected String time(MydianquanBean item) {
        // Prefixes the expiry with "有效期至：", so the row reads as a valid-until date, not a creation
        // time.
        return "有效期至：" + item.getXy_expritime();
    }
}
