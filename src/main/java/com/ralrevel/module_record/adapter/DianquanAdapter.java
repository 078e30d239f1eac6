/*
 * Supplies the title, detail and time strings of a record row for each DianquanBean, with the
 * remark and creation time passed through as given.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.module_record.bean.DianquanBean;

import java.util.List;

public class DianquanAdapter extends RecordAdapter<DianquanBean> {
    public DianquanAdapter(Context context, List<DianquanBean> data) {
        super(context, data);
    }

    @Override
    protected String title(DianquanBean item) {
        // Only positive amounts get an explicit plus; negatives already carry their minus: 5 gives
        // "+5点券", -3 gives "-3点券" and 0 gives "0点券".
        return (item.getXy_num() > 0 ? "+" : "") + item.getXy_num() + "点券";
    }

    @Override
    protected String detail(DianquanBean item) {
        return item.getXy_remark();
    }

    @Override
    protected String time(DianquanBean item) {
        return item.getXy_createtime();
    }
}
