/*
 * Lists newly opened game servers in a paged XRecyclerView and opens a game's detail screen on
 * tap. initData wires the refresh and load-more listener, then requests page 1 with a page size of
 * 10. Both listener paths share the same page counter and act after a one-second delay. On
 * success, page 1 clears the list and shows the empty view when nothing came back, other pages
 * append, and the adapter is refreshed over the shared data list.
 */
package com.ralrevel.module_main.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.ServiceReleaseAdapter;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ServiceReleasePresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.ServiceReleaseView;

import java.util.ArrayList;
import java.util.List;

public class ServiceReleaseActivity extends BaseActivity<ServiceReleasePresenter, MainModel> implements ServiceReleaseView, ItemClickCallback {

    private XRecyclerView xRecyclerView;
    private int page=1;
    private ServiceReleaseAdapter adapter;
    /**
     * Shared with the adapter, which is notified after each in-place change.
     */
    private List<ServiceReleaseBean> data=new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_service_release;
    }

    @Override
    protected void initView() {
        xRecyclerView = findViewById(R.id.main_service_release_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        //设置样式
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();

        adapter = new ServiceReleaseAdapter(mContext, data,this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.main_newServiceRelease);
        //添加监听事件
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    // Refresh resets page to 1 so the success handler clears the old rows before
                    // adding the new ones.
                    mPresenter.getGameServiceList(page, 10);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // The counter advances before the request, and getGameServiceListFail leaves
                    // it unchanged.
                    page++;
                    mPresenter.getGameServiceList(page, 10);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        // First load of page 1, sent at once without the listener's delay.
        mPresenter.getGameServiceList(page, 10);
    }

    @Override
    public void getGameServiceListSuccess(List<ServiceReleaseBean> list) {
        if(page==1){
            data.clear();
            if(MyUtil.isEmpty(list)){
                showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
            }
        }
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameServiceListFail(String msg) {
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The bean's gid field is used as the detail id.
        bundle.putString("gid",String.valueOf(data.get(position).getGid()));
        bundle.putString("gName",data.get(position).getName());
        readyGo(GameDetailActivity.class,bundle);
    }
}
