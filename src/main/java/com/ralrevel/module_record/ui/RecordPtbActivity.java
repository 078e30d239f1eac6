/*
 * Shows a list of PtbBean rows that PtbPresenter fetches for the xy_type extra of the launching
 * intent, with the screen title also taken from the intent. The adapter wraps the same data list
 * that getSuccess fills, so a result only needs adding to that list and a notify; failures become
 * a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.PtbAdapter;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.PtbPresenter;
import com.ralrevel.module_record.view.PtbView;

import java.util.ArrayList;
import java.util.List;

public class RecordPtbActivity extends BaseActivity<PtbPresenter, RecordModel> implements PtbView {

    private PtbAdapter adapter;

    private ListView listView;
    /**
     * Held by the adapter by reference, so edits here appear only after notifyDataSetChanged.
     */
    private List<PtbBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_order;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_order_listView);
        adapter = new PtbAdapter(mContext, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(getIntent().getStringExtra("title"));
        mPresenter.getPtb(getIntent().getStringExtra("xy_type"));
    }

    @Override
    public void getSuccess(List<PtbBean> beans) {
        // An empty result shows the placeholder but still reaches addAll and the notify below.
        if (MyUtil.isEmpty(beans))
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
