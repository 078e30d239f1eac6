/*
 * Supplies the title, detail and time strings of a record row for each PlayBean.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.module_record.bean.PlayBean;

import java.util.List;

public class PlayAdapter extends RecordAdapter<PlayBean> {
    public PlayAdapter(Context context, List<PlayBean> data) {
        super(context, data);
    }

    @Override
    protected String title(PlayBean item) {
        return item.getXy_gname();
    }

    @Override
    protected String detail(PlayBean item) {
        // Every row shows this same fixed text; nothing from the item is used.
        return "最近在玩";
    }

    @Override
    protected String time(PlayBean item) {
        return item.getXy_createtime();
    }
}
