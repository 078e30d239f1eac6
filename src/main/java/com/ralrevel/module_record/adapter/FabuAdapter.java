/*
 * Supplies the title, detail and time strings of a record row for each FabuBean: game name,
 * message and creation time, each passed through unformatted.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.module_record.bean.FabuBean;

import java.util.List;

public class FabuAdapter extends RecordAdapter<FabuBean> {
    public FabuAdapter(Context context, List<FabuBean> data) {
        super(context, data);
    }

    @Override
    protected String title(FabuBean item) {
        return item.getXy_gname();
    }

    @Override
    protected String detail(FabuBean item) {
        return item.getXy_msg();
    }

    @Override
    protected String time(FabuBean item) {
        return item.getXy_createtime();
    }
}
