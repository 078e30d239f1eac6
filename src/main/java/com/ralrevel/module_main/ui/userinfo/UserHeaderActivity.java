/*
 * Shows avatar choices in a grid, with the list requested from the presenter when the page opens.
 * Tapping an item returns that item's image URL to the caller under the "url" extra with result
 * code 65537, then closes the page.
 */
package com.ralrevel.module_main.ui.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.UserHeaderAdapter;
import com.ralrevel.module_main.bean.UserHeaderBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.UserHeaderPresenter;
import com.ralrevel.module_main.view.UserHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户头像页面
 */
public class UserHeaderActivity extends BaseActivity<UserHeaderPresenter, MainModel> implements UserHeaderView,AdapterView.OnItemClickListener {

    private GridView gridView;

    /**
     * Holds the same items that the adapter shows, so a grid position selects the matching entry
     * in onItemClick.
     */
    private List<UserHeaderBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_user_header;
    }

    @Override
    protected void initView() {
        gridView = findViewById(R.id.main_user_header_gridView);

        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        initStatusBar(true);

        setTitles(R.string.main_userHeader);

        //请求接口获取数据
        mPresenter.getHeaderList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //获取返回数据
        Intent intent = new Intent();
        intent.putExtra("url",data.get(position).getXy_img());
        // 65537 is the result code that PersonCenterActivity checks before it reads "url".
        setResult(65537,intent);

        finish();
    }

    @Override
    public void getHeaderListSuccess(List<UserHeaderBean> list) {
        // Filling data here is what lets onItemClick find the tapped entry by position; the
        // adapter gets the same list, so positions line up.
        data.addAll(list);

        UserHeaderAdapter adapter = new UserHeaderAdapter(mContext,list);

        gridView.setAdapter(adapter);
    }

    @Override
    public void getHeaderListFail(String msg) {
        // Shows the failure message and leaves the grid empty; there is no retry on this page.
        ToastUtils.showToast(mContext,msg);
    }
}
