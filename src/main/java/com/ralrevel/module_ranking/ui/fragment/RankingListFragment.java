/*
 * Shows the ranking list and the current user's own row, requesting fresh data from RankPresenter
 * on every onStart. Results arrive through the RankView callbacks. On success the shared data list
 * is refilled in place, setUi refreshes the own row, and the adapter is told to redraw. On failure
 * the message is toasted. Tapping the own row while no token is stored opens the login screen.
 */
package com.ralrevel.module_ranking.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.adapter.RankListAdapter;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.bean.RankingListBean;
import com.ralrevel.module_ranking.model.RankModel;
import com.ralrevel.module_ranking.presenter.RankPresenter;
import com.ralrevel.module_ranking.view.RankView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankingListFragment extends BaseFragment<RankPresenter, RankModel> implements RankView {

    private RelativeLayout rank_mine;
    private CircleImageView rank_fragment_img;
    private TextView rank_fragment_name, rank_fragment_bang, rank_fragment_caifu;
    private XRecyclerView xRecyclerView;
    //填充的数据
    private List<RankingListBean> data = new ArrayList<>();
    //Adapter
    private RankListAdapter adapter;

    //新建实例
    public static RankingListFragment newInstance(String url) {
        Bundle args = new Bundle();
        RankingListFragment fragment = new RankingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.ranking_fragment_list;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh and load-more are both turned off, so the list changes only through
        // getRankListSuccess.
        xRecyclerView = mView.findViewById(R.id.rank_game_list_xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        // The adapter is created on the still-empty list, so rows appear only after the first
        // successful response fills it.
        adapter = new RankListAdapter(mContext, data);
        xRecyclerView.setAdapter(adapter);
        //我
        rank_fragment_img = mView.findViewById(R.id.rank_fragment_img);
        rank_fragment_name = mView.findViewById(R.id.rank_fragment_name);
        rank_fragment_bang = mView.findViewById(R.id.rank_fragment_bang);
        rank_fragment_caifu = mView.findViewById(R.id.rank_fragment_caifu);
        rank_mine = mView.findViewById(R.id.rank_mine);
        // This fragment is the listener, and onClick acts only for rank_mine.
        rank_mine.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment is started again, so returning to the screen, for
        // example after logging in, fetches the list again.
        mPresenter.getRankList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With a token stored, the tap does nothing beyond the base class handling.
        if (v.getId() == R.id.rank_mine && AppConfig.getToken() == null) {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        }
    }

    @Override
    public void getRankListSuccess(RankBean bean) {
        // data is the same list instance the adapter holds, so it is cleared and refilled in
        // place. Clearing first means a 10-row reply after an earlier 10-row reply leaves 10 rows,
        // not 20.
        data.clear();
        data.addAll(bean.getRanking_list());
        setUi(bean);
        // Notifies last, once both the list and the own row are updated.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRankListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }


    private void setUi(RankBean bean) {
        if (bean.getRanking_list().size() != 0) {
            rank_mine.setVisibility(View.VISIBLE);
            if (AppConfig.getToken() != null) {
                // Name and avatar come from locally stored AppConfig values, while wealth comes
                // from the response's getRanking_oneself().
                rank_fragment_name.setText(AppConfig.getNickName());
                //用户头像
                GlideUtils.setImageView(rank_fragment_img, R.mipmap.common_icon_default_header, AppConfig.getHeaderImg());
                //用户总财富
                rank_fragment_caifu.setText("" + bean.getRanking_oneself().getWealth());
            } else {
                rank_fragment_name.setText("未登录");
                rank_fragment_bang.setText("距上榜差");
                rank_fragment_caifu.setText("--");
                rank_fragment_img.setImageResource(R.mipmap.common_icon_default_header);
            }
        } else {
            rank_mine.setVisibility(View.GONE);
        }
    }

}
