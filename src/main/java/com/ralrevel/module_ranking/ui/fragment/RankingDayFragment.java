/*
 * Fragment that uses the same layout, presenter and view contract as RankingListFragment. It
 * requests the ranking data in initData and shows the empty placeholder from initView onward. On
 * failure it toasts the message, and the success callback leaves the screen unchanged. setUi holds
 * the own-row logic: it hides the row when the list is empty, and otherwise fills it from
 * AppConfig when a token exists or with placeholders when there is none.
 */
package com.ralrevel.module_ranking.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.model.RankModel;
import com.ralrevel.module_ranking.presenter.RankPresenter;
import com.ralrevel.module_ranking.view.RankView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingDayFragment extends BaseFragment<RankPresenter, RankModel> implements RankView {

    private RelativeLayout rank_mine;
    private CircleImageView rank_fragment_img;
    private TextView rank_fragment_name, rank_fragment_bang, rank_fragment_caifu;

    //新建实例
    public static RankingDayFragment newInstance(String url) {
        Bundle args = new Bundle();
        RankingDayFragment fragment = new RankingDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.ranking_fragment_list;
    }

    @Override
    protected void initView() {
        rank_fragment_img = mView.findViewById(R.id.rank_fragment_img);
        rank_fragment_name = mView.findViewById(R.id.rank_fragment_name);
        rank_fragment_bang = mView.findViewById(R.id.rank_fragment_bang);
        rank_fragment_caifu = mView.findViewById(R.id.rank_fragment_caifu);
        rank_mine = mView.findViewById(R.id.rank_mine);
        // The empty state is shown as soon as the views are bound, before any data arrives.
        showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests once here, unlike RankingListFragment, which requests on every onStart.
        mPresenter.getRankList();
    }

    @Override
    public void getRankListSuccess(RankBean bean) {
    }

    @Override
    public void getRankListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    private void setUi(RankBean bean) {
        // The size check reads getRanking_list(), so the own row depends on whether anyone is
        // ranked, not on whether this user is.
        if (bean.getRanking_list().size() != 0) {
            rank_mine.setVisibility(View.VISIBLE);
            // A null token is treated as logged out, and only then are the placeholder texts
            // shown.
            if (AppConfig.getToken() != null) {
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
