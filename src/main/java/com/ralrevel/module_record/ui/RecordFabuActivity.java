/*
 * Displays the FabuBean list. initView attaches a FabuAdapter to the record_fabu_listView over the
 * data list, and initData sets the title and starts FabuPresenter.getFabu. The presenter answers
 * through getFabuSuccess or getFabuFail.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.FabuAdapter;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.FabuPresenter;
import com.ralrevel.module_record.view.FabuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面
 */
public class RecordFabuActivity extends BaseActivity<FabuPresenter, RecordModel> implements FabuView{
    private ListView listView;
    private FabuAdapter adapter;
    /**
     * The list the adapter is built on in initView. It is filled only by getFabuSuccess.
     */
    private List<FabuBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_fabu;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_fabu_listView);
        adapter = new FabuAdapter(mContext,data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        initStatusBar(true);
        setTitles(R.string.res_record_main_fabu);
        mPresenter.getFabu();
    }

    @Override
    public void getFabuSuccess(List<FabuBean> data) {
        // An empty result shows the placeholder image and text, then still falls through to addAll
        // and notify.
        if (MyUtil.isEmpty(data)){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }
        // Adds to whatever the list already holds. notifyDataSetChanged is needed so the ListView
        // redraws with the new rows.
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFabuFail(String message) {
        // Shows the presenter's error message as a toast. The message can be null.
        ToastUtils.showToast(mContext,message);
    }
}
