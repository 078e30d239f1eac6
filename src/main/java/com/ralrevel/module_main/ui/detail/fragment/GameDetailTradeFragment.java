/*
 * Lists trade offers for one game page by page, with pull-to-refresh and load-more, and opens an
 * offer's payment page in the app's web screen. newInstance stores the game id and type. initData
 * reads them back, installs the loading listener and requests page 1. page is shared by the
 * listener, requestData and the reply callbacks: refresh resets it to 1, load-more advances it, a
 * success on page 1 replaces the list and later pages append. Requests are sent only when
 * ApiService.SMALL_TRADE_BASE_URL is non-empty; otherwise the empty state shows.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailTradeAdapter;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailTradePresenter;
import com.ralrevel.module_main.view.GameDetailTradeView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailTradeFragment extends BaseFragment<GameDetailTradePresenter, MainModel>
        implements GameDetailTradeView, ItemClickCallback {

    private XRecyclerView xRecyclerView;
    private GameDetailTradeAdapter adapter;
    /**
     * The adapter was given this list; it is cleared only for replies to page 1.
     */
    private List<GameDetailTradeBean.DatasBean> data = new ArrayList<>();
    /**
     * gameSort starts as "最新发布" and is sent with every request; nothing in this class changes it.
     */
    private String gameId, gameType, gameSort = "最新发布";
    /**
     * Page number of the last request, starting at 1.
     */
    private int page = 1;

    public static GameDetailTradeFragment newInstance(String id, String type) {
        Bundle args = new Bundle();
        GameDetailTradeFragment fragment = new GameDetailTradeFragment();
        args.putString("gameId", id);
        args.putString("gameType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail_trade;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.main_fragment_trade_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
        adapter = new GameDetailTradeAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        gameId = getArguments().getString("gameId");
        gameType = getArguments().getString("gameType");
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs one second later on the calling thread's looper; refreshComplete is called
                // right after the request is sent, before any reply comes back.
                new Handler().postDelayed(() -> {
                    page = 1;
                    requestData();
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // The page is advanced before requesting, and the fail callback steps it back.
                    page++;
                    requestData();
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        requestData();
    }

    private void requestData() {
        // With an empty base URL no request is sent, and the empty state shows even over rows that
        // were already loaded.
        if (!MyUtil.isEmpty(ApiService.SMALL_TRADE_BASE_URL)) {
            mPresenter.getSmallTradeList(gameId, gameType, gameSort, page);
        } else {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
    }


    @Override
    public void getSmallTradeListSuccess(GameDetailTradeBean bean) {
        // After a refresh page is 1, so the reply replaces the rows; a page 2 reply is appended
        // after the page 1 rows.
        if (page == 1) {
            data.clear();
        }
        data.addAll(bean.getDatas());
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSmallTradeListFail(String msg) {
        // At page 3 a failed load-more puts page back to 2, so the next scroll asks for page 3
        // again; a failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // A row whose trade value is 7 gives the base URL followed by
        // "/page/content.html?type=post&id=7".
        bundle.putString("url", ApiService.SMALL_TRADE_BASE_URL + "/page/content.html?type=post&id=" + data.get(position).getTrade());
        bundle.putString("title", "支付");
        bundle.putBoolean("isCheckToken", true);
        bundle.putBoolean("source", true);
        // Navigates by router path to the web screen, passing the URL, the title "支付" and the
        // isCheckToken and source flags, both set to true.
        RouterUtil.navigation(mContext, "/home/web/Activity", bundle);

    }
}
