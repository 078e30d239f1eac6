/*
 * Lists a game's gift packs, lets the user claim one and copies a claimed pack's code to the
 * clipboard. initData asks the presenter for the list by the "gid" argument. The presenter answers
 * through getGiftPackListSuccess or getGiftPackListFail, and success refills the data list the
 * adapter shows. The adapter calls onDraw or onCopy with a row index. onDraw stores that index in
 * mPosition before sending the claim request, so receiveGiftPackSuccess knows which row to update
 * with the returned code.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailGiftAdapter;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.callback.GiftClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailGiftPresenter;
import com.ralrevel.module_main.view.GameDetailGiftView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailGiftFragment extends BaseFragment<GameDetailGiftPresenter, MainModel>
        implements GameDetailGiftView, GiftClickCallback {

    private XRecyclerView xRecyclerView;
    private GameDetailGiftAdapter adapter;
    /**
     * The adapter was given this list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GiftPackBean.DataBean> data = new ArrayList<>();
    private ClipboardManager clipboardManager;
    /**
     * Row of the most recent claim request; a claim reply is applied to whichever row was tapped
     * last.
     */
    private int mPosition;

    public static GameDetailGiftFragment newInstance(String id) {
        Bundle args = new Bundle();
        GameDetailGiftFragment fragment = new GameDetailGiftFragment();
        // Stored under "gid", the key initData reads.
        args.putString("gid", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail_gift;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.main_game_detail_gift_xRecyclerView);
        clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Pull-to-refresh and load-more are both off, so this list has no refresh gesture and no
        // paging.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new GameDetailGiftAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        String gid = getArguments().getString("gid");
        mPresenter.getGiftPackList(gid);
    }

    @Override
    public void getGiftPackListSuccess(GiftPackBean bean) {
        data.clear();
        data.addAll(bean.getData());
        // An empty reply switches the fragment to the empty placeholder.
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGiftPackListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void receiveGiftPackSuccess(String pack_number) {
        // Sets the claimed row to pack type "2" and stores the returned pack number, which onCopy
        // later puts on the clipboard.
        data.get(mPosition).setPack_type("2");
        data.get(mPosition).setPack_number(pack_number);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void receiveGiftPackFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onDraw(int position) {
        mPosition = position;
        // A blank VIP requirement skips the level check. A pack needing "3" checked against user
        // level 2 gives 3 > 2, so a toast shows and no request is sent; at level 3 the claim goes
        // ahead.
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_vip())) {
            if (Integer.parseInt(data.get(position).getXy_pack_vip()) > AppConfig.getVipLevel()) {
                ToastUtils.showToast(mContext, "vip等级不满足要求");
                return;
            }
        }
        mPresenter.receiveGiftPack(data.get(position).getXy_pack_id());

    }

    @Override
    public void onCopy(int position) {
        // Copies the row's current pack number as plain text, replacing the clipboard's primary
        // clip.
        ClipData clip = ClipData.newPlainText("Label", data.get(position).getPack_number());
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");
    }
}
