/*
 * Runs the withdrawal screen. It takes the available balance from the "balance" extra, checks a
 * form of name, type, account and amount, and submits a signed withdrawal through the presenter,
 * while a paged list of past withdrawals loads below. initView reads the balance and sets up the
 * list and listeners, and initListener also requests the first page. A successful submit closes
 * this screen together with ShareRedPackageActivity.
 */
package com.ralrevel.share.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.base.BaseAppManager;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.CashListsAdapter;
import com.ralrevel.share.bean.ShareCashBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareRedCashPresenter;
import com.ralrevel.share.presenter.contract.ShareRedCashView;

import java.util.ArrayList;
import java.util.List;

public class ShareRedCashActivity extends BaseActivity<ShareRedCashPresenter, ShareModel> implements ShareRedCashView {

    private XRecyclerView xRecyclerView;
    private EditText mEdtName, mEdtType, mEdtAccount, mEdtMoney;
    /**
     * Text sent by ShareRedPackageActivity as its noCash value; it is parsed as a double only when
     * the user submits.
     */
    private String balance;

    private CashListsAdapter redListsAdapter;
    private List<ShareCashBean> redBeanList = new ArrayList<>();
    /**
     * 1-based page number; page 1 makes getCashListSuccess replace the list instead of appending.
     */
    private int curPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.share_red_cash;
    }

    @Override
    protected void initView() {
        mEdtName = findViewById(R.id.edt_name);
        mEdtType = findViewById(R.id.edt_type);
        mEdtAccount = findViewById(R.id.edt_account);
        mEdtMoney = findViewById(R.id.edt_money);
        xRecyclerView = findViewById(R.id.xRecyclerView);

        Intent intent = getIntent();
        balance = intent.getStringExtra("balance");
        TextView tvBalance = findViewById(R.id.tv_balance);
        tvBalance.setText(balance);
        initRedListView();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.red_cash);
    }

    private void initListener() {
        findViewById(R.id.btn_get_prize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = mEdtMoney.getText().toString();
                String name = mEdtName.getText().toString();
                String type = mEdtType.getText().toString();
                String account = mEdtAccount.getText().toString();
                // All four fields must be non-empty; if any is blank, a toast asks the user to
                // complete the form.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(money) && !TextUtils.isEmpty(account)) {
                    double amount;
                    // Input that is not a number, such as "abc", shows a toast and stops before
                    // any request is made.
                    try {
                        amount = Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(mContext, "请输入正确的金额");
                        return;
                    }
                    double available = Double.parseDouble(balance);
                    // Amounts up to and including the balance pass: with a balance of "50.5",
                    // entering 50.5 is sent, but 60 shows the insufficient-balance toast.
                    if (amount > available) {
                        ToastUtils.showToast(mContext, "余额不足");
                        return;
                    }
                    // One timestamp appears twice in the signed text, which is
                    // uid#time#amount#time. The amount is printed as a Java double, so an input of
                    // "10" is signed as "10.0". The same time and the MD5 digest go out with the
                    // request.
                    String time = System.currentTimeMillis() + "";
                    String params = AppConfig.getUid() + "#" + time + "#" + amount + "#" + time;
                    String signStr = MD5Tools.MD5(params);
                    mPresenter.cashSubmit(amount, type, account, time, name, signStr);
                } else {
                    ToastUtils.showToast(mContext, "请完善提现信息");
                }
            }
        });
        //recyclerView滑动
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    curPage = 1;
                    mPresenter.getCashList(curPage);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    curPage += 1;
                    mPresenter.getCashList(curPage);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        // Loads the first page directly, in addition to any refresh the list starts on its own.
        mPresenter.getCashList(curPage);
    }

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
    public void cashSubmitSuccess(Object o) {
        ToastUtils.showToast(mContext, "提现成功");
        // Also closes the red-packet screen, whose balances were fixed at launch, so going back
        // skips past it.
        BaseAppManager.getInstance().finishActivity(ShareRedPackageActivity.class);
        finish();
    }

    @Override
    public void cashSubmitFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getCashListSuccess(List<ShareCashBean> list) {
        // Same rule as the other lists: page 1 clears, later pages append to the list shared with
        // the adapter.
        if (curPage == 1) {
            redBeanList.clear();
        }
        redBeanList.addAll(list);
        if (redListsAdapter == null) {
            redListsAdapter = new CashListsAdapter(mContext, redBeanList);
            xRecyclerView.setAdapter(redListsAdapter);
        } else {
            redListsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCashListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
