package com.ralrevel.module_chat.adapter;

import android.content.Context;

import com.ralrevel.module_chat.bean.QunPeopleBean;

import java.util.List;

/**
 * 群成员 list: the same rows as the group page's member grid.
 */
public class QunChengyuanAdapter extends QunInfoAdapter {
    public QunChengyuanAdapter(Context context, List<QunPeopleBean> list) {
        super(context, list);
    }
}
