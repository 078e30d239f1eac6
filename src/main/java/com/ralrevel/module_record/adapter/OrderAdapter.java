/*
 * Supplies the title, detail and time strings of a record row for each OrderBean.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.module_record.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends RecordAdapter<OrderBean> {
    public OrderAdapter(Context context, List<OrderBean> data) {
        super(context, data);
    }

    @Override
    protected String title(OrderBean item) {
        // Joins game name and amount with two spaces and appends "元".
        return item.getXy_gname() + "  " + item.getXy_money() + "元";
    }

    @Override
    protected String detail(OrderBean item) {
        // Puts the order id after the "订单号：" label, then two spaces and the state.
        return "订单号：" + item.getXy_orderid() + "  " + item.getXy_state();
    }

    @Override
    protected String time(OrderBean item) {
        return item.getXy_createtime();
    }
}
