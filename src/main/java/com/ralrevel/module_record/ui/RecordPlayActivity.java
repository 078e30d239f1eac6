/*
 * Displays the PlayBean list. initView binds a PlayAdapter over the data list, and initData sets
 * the title and asks PlayPresenter to load. getPlaySuccess then fills the list, and getPlayFail
 * shows a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.PlayAdapter;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.PlayPresenter;
import com.ralrevel.module_record.view.PlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩过界面
 */
public class RecordPlayActivity extends BaseActivity<PlayPresenter, RecordModel> implements PlayView {

    private ListView listView;
    private PlayAdapter adapter;
    /**
     * The adapter built in initView is constructed over this list. getPlaySuccess is the only
     * place that adds to it.
     */
    private List<PlayBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_play;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_play_listView);
        adapter = new PlayAdapter(mContext,data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_play);
        mPresenter.getPlay();
    }

    @Override
    public void getPlaySuccess(List<PlayBean> data) {
        // When MyUtil.isEmpty holds, the empty image and text are shown. The method still
        // continues to addAll and the refresh below.
        if (MyUtil.isEmpty(data)){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }
        // Appends rather than replaces. The list starts empty, and data is requested once from
        // initData.
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPlayFail(String message) {
        // The error message from the presenter becomes a toast and may be null.
        ToastUtils.showToast(mContext,message);
    }
}
