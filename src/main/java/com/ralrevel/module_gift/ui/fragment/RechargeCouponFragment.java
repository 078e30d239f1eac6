/*
 * Shows a paged list of recharge coupons with pull-to-refresh and load-more. The page field is
 * shared by the loading listener and the presenter callbacks: refresh resets it to 1, load-more
 * advances it, and each request goes out after a one-second delay. The success callback either
 * replaces or extends the data list depending on the page. A failed load-more moves the page back,
 * and tapping a row opens the coupon detail screen with that coupon's id.
 */
package com.ralrevel.module_gift.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.RechargeCouponHomeAdapter;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.RechargeCouponPresenter;
import com.ralrevel.module_gift.ui.RechargeCouponDetailActivity;
import com.ralrevel.module_gift.view.RechargeCouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 充值券列表
 */

public class RechargeCouponFragment extends BaseFragment<RechargeCouponPresenter, GiftModel> implements RechargeCouponView, ItemClickCallback {

    private XRecyclerView xRecyclerView;
    private int page = 1;//当前页数
    /**
     * The same list object is given to the adapter. It is cleared and refilled here, then
     * announced with notifyDataSetChanged.
     */
    private List<RechargeCouponBean.DataBean> data = new ArrayList<>();
    private RechargeCouponHomeAdapter adapter;

    public static RechargeCouponFragment newInstance() {
        Bundle args = new Bundle();
        RechargeCouponFragment fragment = new RechargeCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.gift_fragment_list;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.gift_fragment_xRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Unlike the gift list, both gestures are on. Their handlers are registered later in
        // initData, which also issues the first request.
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
        adapter = new RechargeCouponHomeAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新的动作写在此处
                new Handler().postDelayed(() -> {
                    // Resetting to 1 makes the success callback clear the old rows. Example: after
                    // pages 1 to 3 are shown, a refresh requests page 1, and its response replaces
                    // the rows from all three pages.
                    page = 1;//恢复默认值
                    mPresenter.getGameRechargeCouponList(page);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                //加载的动作写在此处
                new Handler().postDelayed(() -> {
                    // The page advances before the request, so its response is appended after the
                    // rows already shown; a failed request takes it back.
                    page++;
                    mPresenter.getGameRechargeCouponList(page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });

        // The first load uses the default page of 1, so its response goes through the clearing
        // branch.
        mPresenter.getGameRechargeCouponList(page);
    }

    @Override
    public void getGameRechargeCouponListSuccess(RechargeCouponBean bean) {
        // The check reads page when the response arrives, not when the request was sent. Only
        // page-1 responses clear the list and can show the empty state.
        if (page == 1) {
            data.clear();

            if (MyUtil.isEmpty(bean.getData())) {
                showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
            }
        }

        // Later pages are appended after the rows already shown, so page 2's rows follow page 1's.
        data.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameRechargeCouponListFail(String msg) {
        // Example: if loading page 3 fails, page goes back to 2, so the next load-more asks for
        // page 3 again. A failed page-1 request leaves page at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The numeric coupon id is sent as a string under the key gid, the same key the gift list
        // uses.
        bundle.putString("gid", String.valueOf(data.get(position).getXy_gid()));
        readyGo(RechargeCouponDetailActivity.class, bundle);
    }
}
