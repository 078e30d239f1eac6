/*
 * Shows one of three paged lists (invited friends, their charges or prizes), chosen by which total
 * extra the opening Intent carries. initView picks the list type, adapter and header text, then
 * loads page 1. The presenter answers through the ShareCommonView callbacks, which feed each page
 * into the chosen list through showPage. Pull-to-refresh goes back to page 1 and load-more asks
 * for the next page, both through the shared curPage.
 */
package com.ralrevel.share.ui;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.ChargeListsAdapter;
import com.ralrevel.share.adpater.InviteListsAdapter;
import com.ralrevel.share.adpater.PrizeListsAdapter;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareCommonPresenter;
import com.ralrevel.share.presenter.contract.ShareCommonView;

import java.util.ArrayList;
import java.util.List;

//邀请好友、好友充值、奖励：按打开时带的总数 extra 显示其中一个列表
public class ShareCommonActivity extends BaseActivity<ShareCommonPresenter, ShareModel> implements ShareCommonView {

    /**
     * INVITE is 0, so a listType that was never set also means the invite list.
     */
    private static final int INVITE = 0, CHARGE = 1, PRIZE = 2;
    private int listType;
    /**
     * Page number of the latest request; pages start at 1. showPage reads it when a response
     * arrives to decide whether to replace or append.
     */
    private int curPage = 1;
    private XRecyclerView xRecyclerView;
    private List<ShareFriendBean> friendList = new ArrayList<>();
    private List<ShareChargeBean> chargeList = new ArrayList<>();
    private List<SharePrizeBean> prizeList = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.share_common;
    }

    @Override
    protected void initView() {
        TextView total = findViewById(R.id.tv_common_total);
        xRecyclerView = findViewById(R.id.common_xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);

        Intent intent = getIntent();
        // The checks run in order, so an Intent carrying both totalCharges and totalPrizes shows
        // charges, and one carrying neither falls through to invites.
        if (intent.hasExtra("totalCharges")) {
            listType = CHARGE;
            total.setText(getString(R.string.share_total_charges, intent.getStringExtra("totalCharges")));
            xRecyclerView.setAdapter(new ChargeListsAdapter(mContext, chargeList));
        } else if (intent.hasExtra("totalPrizes")) {
            listType = PRIZE;
            total.setText(getString(R.string.share_total_prizes, intent.getStringExtra("totalPrizes")));
            xRecyclerView.setAdapter(new PrizeListsAdapter(mContext, prizeList));
        } else {
            listType = INVITE;
            total.setText(getString(R.string.share_total_friends, intent.getStringExtra("totalFriends")));
            xRecyclerView.setAdapter(new InviteListsAdapter(mContext, friendList));
        }
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each handler waits one second before acting. The refresh or load-more spinner is
                // closed right after the request is sent, not when its page arrives.
                new Handler().postDelayed(() -> {
                    curPage = 1;
                    loadList();
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    curPage += 1;
                    loadList();
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        // First load of page 1, made after the list type and adapter are in place.
        loadList();
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        // Reads listType, so it depends on initView having run first; otherwise listType is still
        // 0 and the invite title shows.
        setTitles(listType == CHARGE ? R.string.share_my_charges : listType == PRIZE ? R.string.share_my_prizes : R.string.share_my_friends);
    }

    private void loadList() {
        if (listType == CHARGE) {
            mPresenter.getChargeList(curPage);
        } else if (listType == PRIZE) {
            mPresenter.getPrizeList(curPage);
        } else {
            mPresenter.getInviteList(curPage);
        }
    }

    /**
     * On page 1 the list is cleared before adding, so a refresh replaces it, while later pages
     * append. For example, 10 rows on page 1 plus a load-more with 10 more gives 20, and a refresh
     * returning 10 gives 10 again. The list is the same object handed to the adapter in initView,
     * so it is filled in place.
     */
    private <T> void showPage(List<T> data, List<T> page) {
        if (curPage == 1) {
            data.clear();
        }
        data.addAll(page);
        xRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getInviteListSuccess(List<ShareFriendBean> list) {
        showPage(friendList, list);
    }

    @Override
    public void getInviteListFail(String msg) {
        // A failure only shows the message; rows already loaded stay.
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getChargeListSuccess(List<ShareChargeBean> list) {
        showPage(chargeList, list);
    }

    @Override
    public void getChargeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getPrizeListSuccess(List<SharePrizeBean> list) {
        showPage(prizeList, list);
    }

    @Override
    public void getPrizeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
