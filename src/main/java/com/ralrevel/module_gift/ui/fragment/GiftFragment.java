/*
 * Shows game gift packs in a vertical XRecyclerView with pull-to-refresh and load-more both turned
 * off, so the list is fetched once in initView. initView binds the adapter to the data field and
 * then asks the presenter for the list. The success callback appends the result to that same list
 * and notifies the adapter. Tapping a row opens the gift detail screen with that row's game id.
 */
package com.ralrevel.module_gift.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.GiftHomeAdapter;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.GiftHomePresenter;
import com.ralrevel.module_gift.ui.GiftDetailActivity;
import com.ralrevel.module_gift.view.GiftHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 游戏礼包列表
 */

public class GiftFragment extends BaseFragment<GiftHomePresenter, GiftModel> implements GiftHomeView, ItemClickCallback {

    private XRecyclerView xRecyclerView;
    /**
     * The same list object is given to the adapter, so rows are changed here and then announced
     * with notifyDataSetChanged.
     */
    private List<GiftHomeBean> data = new ArrayList<>();
    private GiftHomeAdapter adapter;

    /**
     * Factory with an empty arguments Bundle, because the fragment takes no parameters.
     */
    public static GiftFragment newInstance() {
        Bundle args = new Bundle();
        GiftFragment fragment = new GiftFragment();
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
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new GiftHomeAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);

        // Requested only after the adapter is set, since the success callback calls
        // adapter.notifyDataSetChanged.
        mPresenter.getGameGiftList();
    }

    @Override
    public void getGameGiftListSuccess(List<GiftHomeBean> list) {
        // An empty result shows the empty-state page. The result is still appended without
        // clearing, so rows from any earlier call stay in place.
        if (MyUtil.isEmpty(list)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }

        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameGiftListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // position is used directly as an index into data, so adapter positions must match data
        // indexes. The detail screen is sent the game id under the key gid.
        bundle.putString("gid", data.get(position).getXy_game_id());
        readyGo(GiftDetailActivity.class, bundle);
    }
}
