/*
 * Shows the OrderBean list in a ListView. The OrderAdapter is created over the data list in
 * initView, and initData titles the screen and starts OrderPresenter.getOrder. The results come
 * back through getSuccess or getFail.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.OrderAdapter;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.OrderPresenter;
import com.ralrevel.module_record.view.OrderView;

import java.util.ArrayList;
import java.util.List;

public class RecordOrderActivity extends BaseActivity<OrderPresenter, RecordModel> implements OrderView {

    private ListView listView;
    private OrderAdapter adapter;
    private List<OrderBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        // The same layout is used by RecordDianquanActivity, so a change here alters that screen
        // as well.
        return R.layout.record_activity_order;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_order_listView);
        adapter = new OrderAdapter(mContext, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_dingdan);
        mPresenter.getOrder();
    }

    @Override
    public void getSuccess(List<OrderBean> data) {
        // An empty result shows the empty-state view. The code then keeps going to addAll and
        // notifyDataSetChanged.
        if (MyUtil.isEmpty(data)){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }
        // Adds the new rows after any existing ones. The notify call makes the ListView refresh.
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String message) {
        ToastUtils.showToast(mContext,message);
    }
}
