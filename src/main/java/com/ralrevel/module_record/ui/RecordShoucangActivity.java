/*
 * Lists the user's ShoucangBean entries and keeps them in step with the server. The list is
 * fetched in onStart, and each success replaces the rows. An isShoucang call made through the
 * adapter's own callback is followed, on success, by a fresh fetch rather than a local edit.
 * Tapping a row opens the game detail route with that row's gid and name.
 */
package com.ralrevel.module_record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.ShoucangAdapter;
import com.ralrevel.module_record.bean.ShoucangBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.ShoucangPresenter;
import com.ralrevel.module_record.view.ShoucangView;

import java.util.ArrayList;
import java.util.List;

public class RecordShoucangActivity extends BaseActivity<ShoucangPresenter, RecordModel> implements ShoucangView, ShoucangAdapter.OnItemClickListener, AdapterView.OnItemClickListener {

    private ShoucangAdapter adapter;

    private ListView listView;
    private List<ShoucangBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_play;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_play_listView);
        listView.setOnItemClickListener(this);
        // The activity doubles as the adapter's listener, so the adapter's onItem events arrive
        // here as well as ListView row clicks.
        adapter = new ShoucangAdapter(mContext, data, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_shoucang);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here instead of in initData reloads the list every time the screen comes back
        // to the front.
        mPresenter.getShoucang();
    }

    @Override
    public void getShoucangSuccess(List<ShoucangBean> beans) {
        if (MyUtil.isEmpty(beans))
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        // Clearing first matters because onStart and isShoucangSuccess both refetch; without it
        // rows would repeat.
        data.clear();
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShoucangFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void isShoucangSuccess(Object data) {
        mPresenter.getShoucang();
    }

    @Override
    public void isShoucangFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItem(int position) {
        // position indexes data directly, which matches the adapter rows because no header is
        // added to the ListView; the gid is sent as text.
        mPresenter.isShoucang(data.get(position).getXy_gid() + "", "1");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", data.get(position).getXy_gid() + "");
        bundle.putString("gName", data.get(position).getXy_gname());
        RouterUtil.navigation(mContext, "/main/GameDetail", bundle);
    }
}
