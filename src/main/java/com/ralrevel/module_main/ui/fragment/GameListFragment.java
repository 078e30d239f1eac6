/*
 * Shows one game category as a paged list with pull-to-refresh and load-more, fetching pages
 * through GameListPresenter. newInstance stores the category under "style"; initData reads it,
 * attaches the loading listener and requests page 1. getGameListSuccess replaces the list on page
 * 1 and appends otherwise, and onItemClick opens the detail screen for the tapped game.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameListAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameListPresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.GameListView;

import java.util.ArrayList;
import java.util.List;

public class GameListFragment extends BaseFragment<GameListPresenter, MainModel> implements GameListView, ItemClickCallback {


    private XRecyclerView xRecyclerView;
    /**
     * 1-based page counter shared by the loading listener and the result callbacks.
     */
    private int page = 1;
    /**
     * Backing list of GameListAdapter; it is changed in place and then redrawn.
     */
    private List<GameListBean> data = new ArrayList<>();
    private GameListAdapter adapter;

    public static GameListFragment newInstance(String style) {
        Bundle arg = new Bundle();
        GameListFragment fragment = new GameListFragment();
        arg.putString("style", style);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_list;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.main_game_list_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
        // The adapter exists before any data arrives, bound to the still-empty data list, so
        // getGameListSuccess only has to fill that list and call notifyDataSetChanged.
        this.adapter = new GameListAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The style is read once and captured by every later request, so each instance stays on
        // the category it was created with.
        String gameStyle = getArguments().getString("style");
        // 接口方式来刷新。
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh waits one second, resets to page 1 and re-requests; refreshComplete is
                // called as soon as the request is sent, not when the answer arrives.
                new Handler().postDelayed(() -> {
                    page = 1;
                    mPresenter.getGameList("", gameStyle, "", "", page);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Load-more advances the page, for example from 1 to 2, before asking for it;
                    // on failure getGameListFail steps it back.
                    page++;
                    mPresenter.getGameList("", gameStyle, "", "", page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        mPresenter.getGameList("", gameStyle, "", "", page);
    }

    @Override
    public void getGameListSuccess(List<GameListBean> datas) {
        // A first-page answer replaces the rows, and an empty first page brings up the empty view;
        // answers for later pages are only appended.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(datas)) {// 没有数据的逻辑
                showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
            }
        }
        data.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameListFail(String msg) {
        // page is stepped back, so the next load-more asks again for the page that failed.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes data directly, the same list the adapter shows.
        Bundle bundle = new Bundle();
        bundle.putString("gid", String.valueOf(data.get(position).getId()));
        bundle.putString("gName", data.get(position).getName());
        readyGo(GameDetailActivity.class, bundle);
    }
}
