/*
 * Shows the recharge coupons of one game, picked by the "gid" intent extra, as a paged list, and
 * lets the user claim a coupon and copy its code. The page field drives loading. initData requests
 * page 1, the refresh callback resets it to 1, and load-more advances it, each callback after a
 * one-second delay. The success callback clears the shared list on page 1 and appends otherwise. A
 * claim stores the row in mPosition and, when logged in, asks the presenter. The reply's code is
 * written into that row, which copyCode later puts on the clipboard.
 */
package com.ralrevel.module_gift.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.RechargeCouponDetailAdapter;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.callback.RechargeCouponDetailCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.RechargeCouponDetailPresenter;
import com.ralrevel.module_gift.view.RechargeCouponDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值券详情
 */
public class RechargeCouponDetailActivity extends BaseActivity<RechargeCouponDetailPresenter, GiftModel> implements RechargeCouponDetailView, RechargeCouponDetailCallback {

    private XRecyclerView xRecyclerView;
    /**
     * One-based page of the last request. The success callback treats 1 as a fresh load, and the
     * failure callback undoes an advance.
     */
    private int page = 1;
    private List<RechargeCouponDetailBean.DataBean> data = new ArrayList<>();
    private RechargeCouponDetailAdapter adapter;
    /**
     * Row of the last claim tap, read by receiveCouponSuccess when the reply arrives.
     */
    private int mPosition;
    private ClipboardManager clipboardManager;
    private String gameId;

    @Override
    protected int initLayoutId() {
        return R.layout.gift_activity_recharge_coupon_detail;
    }

    @Override
    protected void initView() {
        xRecyclerView = findViewById(R.id.recharge_coupon_detail_xRecyclerView);

        LinearLayoutManager giftManager = new LinearLayoutManager(mContext);
        giftManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(giftManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
        adapter = new RechargeCouponDetailAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("充值券详情");
        // Fetched here rather than in initView, so copyCode relies on initData having run.
        clipboardManager = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        gameId = getIntent().getStringExtra("gid");
        mPresenter.getRechargeCouponListInfo(gameId, page);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    mPresenter.getRechargeCouponListInfo(gameId, page);
                    // The spinner stops as soon as the request is sent, without waiting for the
                    // reply.
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // The page advances before the request is sent; the failure callback takes it
                    // back.
                    page++;
                    mPresenter.getRechargeCouponListInfo(gameId, page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
    }

    @Override
    public void getRechargeCouponListInfoSuccess(RechargeCouponDetailBean rechargeCouponDetailBean) {
        // Page 1 replaces the list, e.g. after a refresh, while later pages are appended. The
        // empty view is shown only when the first page has no rows.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(rechargeCouponDetailBean.getData())) {
                showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
            }
        }
        data.addAll(rechargeCouponDetailBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRechargeCouponListInfoFail(String msg) {
        // Undoes the advance made in onLoadMore, so a retry asks for the same page. For example, a
        // failed request for page 3 leaves page at 2, and page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void receiveCouponSuccess(Object result) {
        try {
            // The reply is read as JSON text. optString gives an empty string when "code" is
            // absent, and the row is still marked received.
            JSONObject jsonObject = new JSONObject(result.toString());
            String code = jsonObject.optString("code");
            data.get(mPosition).setCode(code);
            data.get(mPosition).setReceive(true);
            adapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, "领取成功");
        } catch (JSONException e) {
            // A reply that is not valid JSON leaves the row unchanged and shows no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void receiveCouponFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void receiveCoupon(int position) {
        mPosition = position;

        // A null token sends the user to the login screen instead of claiming.
        if (AppConfig.getToken() != null) {
            // The numeric coupon id is sent as text.
            mPresenter.receiveCoupon(String.valueOf(data.get(position).getXy_discode_id()));
        } else {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        }
    }

    @Override
    public void copyCode(int position) {
        //数据
        ClipData mClipData = ClipData.newPlainText("Label", data.get(position).getCode());
        //把数据集设置（复制）到剪贴板
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");
    }
}
