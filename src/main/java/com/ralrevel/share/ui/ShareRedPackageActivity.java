/*
 * Runs the red-packet screen. It shows three balance figures that ShareHomeActivity passes as
 * string extras, along with a paged list of red-packet records from the presenter. The cash button
 * forwards the available amount to ShareRedCashActivity as "balance". initView reads the extras,
 * sets up the list and calls initListener, which also requests the first page.
 */
package com.ralrevel.share.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.RedListsAdapter;
import com.ralrevel.share.bean.ShareRedBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareRedPackagePresenter;
import com.ralrevel.share.presenter.contract.ShareRedPackageView;

import java.util.ArrayList;
import java.util.List;

//红包
public class ShareRedPackageActivity extends BaseActivity<ShareRedPackagePresenter, ShareModel> implements ShareRedPackageView {

    /**
     * The withdrawable amount kept from the launch intent; initView declares a local TextView with
     * the same name.
     */
    private String noCash;//可提现

    private RedListsAdapter redListsAdapter;
    private List<ShareRedBean> redBeanList = new ArrayList<>();
    /**
     * 1-based page number; page 1 makes getRedListSuccess replace the list.
     */
    private int curPage = 1;
    private XRecyclerView xRecyclerView;

    @Override
    protected int initLayoutId() {
        return R.layout.share_red;
    }

    @Override
    protected void initView() {
        TextView cashTimes = findViewById(R.id.tv_cash_times);
        TextView hasCash = findViewById(R.id.tv_has_cash);
        TextView noCash = findViewById(R.id.tv_no_cash);
        xRecyclerView = findViewById(R.id.cash_xRecyclerView);

        Intent intent = getIntent();
        String times = intent.getStringExtra("cashTimes");
        String has = intent.getStringExtra("hasCash");
        // The this. prefix is needed here because the local TextView noCash shadows the field.
        this.noCash = intent.getStringExtra("noCash");
        cashTimes.setText(times);
        hasCash.setText(has);
        noCash.setText(this.noCash);

        initRedListView();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.money_red);
    }

    private void initListener() {
        findViewById(R.id.btn_share_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShareRedCashActivity.class);
                // Passed unchanged; ShareRedCashActivity shows it and parses it to cap the
                // withdrawal amount.
                intent.putExtra("balance", noCash);
                startActivity(intent);
            }
        });
        //recyclerView滑动
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both callbacks wait 1000 ms. A refresh sets curPage to 1 so the next success
                // clears the list, and a load-more advances curPage so the next success appends.
                new Handler().postDelayed(() -> {
                    curPage = 1;
                    mPresenter.getRedList(curPage);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    curPage += 1;
                    mPresenter.getRedList(curPage);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        // Requests the first page as soon as the listeners are in place.
        mPresenter.getRedList(curPage);
    }

    //红包列表
    private void initRedListView() {
        //recyclerView滑动
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
    }

    @Override
    public void getRedListSuccess(List<ShareRedBean> list) {
        // Page 1 replaces and any later page appends. The adapter holds this same list, so
        // notifying it is enough to update the rows.
        if (curPage == 1) {
            redBeanList.clear();
        }
        redBeanList.addAll(list);
        if (redListsAdapter == null) {
            redListsAdapter = new RedListsAdapter(mContext, redBeanList);
            xRecyclerView.setAdapter(redListsAdapter);
        } else {
            redListsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRedListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
