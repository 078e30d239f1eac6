/*
 * Turns each PtbBean into a record row: signed amount as title, remark as detail, creation time as
 * time.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.module_record.bean.PtbBean;

import java.util.List;

public class PtbAdapter extends RecordAdapter<PtbBean> {
    public PtbAdapter(Context context, List<PtbBean> data) {
        super(context, data);
    }

    @Override
    protected String title(PtbBean item) {
        // Only positive amounts get a "+": 5 shows as "+5", while 0 stays "0" and -3 keeps its own
        // minus as "-3".
        return (item.getXy_num() > 0 ? "+" : "") + item.getXy_num();
    }

    @Override
    protected String detail(PtbBean item) {
        return item.getXy_remark();
    }

    @Override
    protected String time(PtbBean item) {
        return item.getXy_createtime();
    }
}
