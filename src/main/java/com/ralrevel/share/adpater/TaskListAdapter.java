/*
 * Binds each share task's title and prize text into share_task_recycle_item through
 * BaseQuickAdapter, which holds the list and creates the holders.
 */
package com.ralrevel.share.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareTaskBean;

import java.util.List;

@Deprecated
public class TaskListAdapter extends BaseQuickAdapter<ShareTaskBean, BaseViewHolder> {

    public TaskListAdapter(List<ShareTaskBean> list) {
        super(R.layout.share_task_recycle_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareTaskBean item) {
        // The chained setText calls read both fields from the item's nested data object, which
        // must be non-null.
        helper.setText(R.id.tv_item_task_title, item.getData().getXy_task_title())
            .setText(R.id.tv_item_prize, item.getData().getXy_prize());
    }

}
