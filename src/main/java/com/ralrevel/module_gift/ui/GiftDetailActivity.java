/*
 * Shows the gift packs of one game, picked by the "gid" intent extra, in a single list with pull
 * refresh and paging turned off, and lets the user claim a pack and copy its code. initData asks
 * the presenter for the list, and the success callback appends the rows to the list the adapter
 * shares, then refreshes it. The adapter is given this activity as its click callback. A claim
 * stores the row index in mPosition, checks login and VIP level, then asks the presenter, and the
 * success callback writes the returned pack number into that same row for onCopy to use.
 */
package com.ralrevel.module_gift.ui;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.GiftDetailAdapter;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.callback.GiftClickCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.GiftDetailPresenter;
import com.ralrevel.module_gift.view.GiftDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包详情
 */
public class GiftDetailActivity extends BaseActivity<GiftDetailPresenter, GiftModel> implements GiftDetailView, GiftClickCallback {

    private XRecyclerView xRecyclerView;
    /**
     * Shared with the adapter, which is built over this same list, so rows are added or changed
     * here and then announced with notifyDataSetChanged.
     */
    private List<GiftPackBean.DataBean> data = new ArrayList<>();
    private GiftDetailAdapter adapter;
    /**
     * Row of the last claim tap, set in onDraw before any check so that receiveGiftPackSuccess
     * updates the right row when the reply arrives.
     */
    private int mPosition;
    private ClipboardManager clipboardManager;

    @Override
    protected int initLayoutId() {
        return R.layout.gift_activity_gift_detail;
    }

    @Override
    protected void initView() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        xRecyclerView = findViewById(R.id.gift_detail_xRecyclerView);
        LinearLayoutManager giftManager = new LinearLayoutManager(mContext);
        giftManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(giftManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new GiftDetailAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("礼包详情");
        String gid = getIntent().getStringExtra("gid");
        mPresenter.getGiftPackList(gid);
    }

    @Override
    public void getGiftPackListSuccess(GiftPackBean giftPackBean) {
        if (MyUtil.isEmpty(giftPackBean.getData())) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        // The list is requested only from initData, so rows are appended without clearing.
        data.addAll(giftPackBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGiftPackListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void receiveGiftPackSuccess(String packNumber) {
        // Pack type "2" and the returned number are written into the claimed row before the
        // redraw. onCopy later copies this number.
        data.get(mPosition).setPack_type("2");
        data.get(mPosition).setPack_number(packNumber);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void receiveGiftPackFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onDraw(int position) {
        mPosition = position;
        // A null token sends the user to the login screen, and nothing is claimed.
        if (AppConfig.getToken() == null) {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            return;
        }

        //vip等级是否达到要求
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_vip()) && Integer.parseInt(data.get(position).getXy_pack_vip()) > AppConfig.getVipLevel()) {
            // Reached when the row's VIP requirement, parsed as an integer, is above the user's
            // level, e.g. "3" against level 2. An empty requirement skips the check.
            ToastUtils.showToast(mContext, "vip等级不满足要求");
            return;
        }

        mPresenter.receiveGiftPack(data.get(position).getXy_pack_id());
    }

    @Override
    public void onCopy(int position) {
        //数据
        ClipData mClipData = ClipData.newPlainText("Label", data.get(position).getPack_number());
        //把数据集设置（复制）到剪贴板
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");
    }

}
