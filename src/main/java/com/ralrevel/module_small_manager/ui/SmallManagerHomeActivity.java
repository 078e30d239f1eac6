/*
 * Shows a list of games, each with its sub-accounts, and opens a per-game management screen when a
 * row is tapped. Each time the screen starts, onStart asks the presenter for the list, and the
 * answer arrives through getGameSmallListSuccess or getGameSmallListFail. The success path refills
 * the shared data list, which the adapter holds by reference. A row tap hands that row's users and
 * game id to SmallNumberManagerActivity.
 */
package com.ralrevel.module_small_manager.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.adapter.ManagerHomeAdapter;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.presenter.ManagerHomePresenter;
import com.ralrevel.module_small_manager.view.ManagerHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小号管理
 */
@Route(path = "/small_manager/home/Activity")
public class SmallManagerHomeActivity extends BaseActivity<ManagerHomePresenter, ManagerModel> implements ManagerHomeView, AdapterView.OnItemClickListener {

    private ListView manager_home_listView;//小号管理
    private ManagerHomeAdapter adapter;
    /**
     * Backs the adapter; it is cleared and refilled in place rather than replaced, so the adapter
     * always reads the current rows.
     */
    private List<ManagerListBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.manager_activity_small_manager_home;
    }

    @Override
    protected void initView() {

        manager_home_listView = findViewById(R.id.manager_home_listView);
        manager_home_listView.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.managerSmallNumber);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Requested in onStart rather than initData, so the list is fetched again each time the
        // screen becomes visible, including on return from the management screen.
        mPresenter.getGameSmallList();


    }

    @Override
    public void getGameSmallListSuccess(List<ManagerListBean> list) {
        if (MyUtil.isEmpty(list)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }

        data.clear();
        data.addAll(list);
        // The adapter is created on the first result only; later results reuse it and just notify
        // it, because it already holds data by reference.
        if (null == adapter) {
            adapter = new ManagerHomeAdapter(mContext, data);
            manager_home_listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getGameSmallListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // putParcelableArrayList needs an ArrayList, hence the cast; the receiving screen reads
        // the users back under the key smallList and the game id under gid.
        ArrayList<ManagerListBean.UsersBean> usersBean = (ArrayList<ManagerListBean.UsersBean>) data.get(i).getUsers();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("smallList", usersBean);
        bundle.putLong("gid", data.get(i).getGid());
        readyGo(SmallNumberManagerActivity.class, bundle);
    }
}
