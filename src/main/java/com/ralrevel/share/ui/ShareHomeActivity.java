/*
 * Runs the share home screen: a paged task list, the signed-in user's invite, charge and prize
 * totals, and an optional red-packet icon. initView binds the views and sets up the list, initData
 * installs the refresh and load-more listener and asks the presenter for the red-packet switch and
 * the first task page, and onStart re-reads the login state each time the screen becomes visible.
 * The presenter reports back through the ShareMainView callbacks, which fill the shared taskList
 * and userInfoBean. The click handlers read userInfoBean to pass totals on to ShareCommonActivity
 * or ShareRedPackageActivity, and send the user to the login or settings route where needed.
 */
package com.ralrevel.share.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.TaskListsAdapter;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareUserInfoBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareTaskPresenter;
import com.ralrevel.share.presenter.contract.ShareMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this path, so other modules can open the screen by its route string instead of
 * by class.
 */
@Route(path = "/share/home/Activity")
public class ShareHomeActivity extends BaseActivity<ShareTaskPresenter, ShareModel> implements ShareMainView, TaskListsAdapter.OnItemClickListener, View.OnClickListener {

    private XRecyclerView xRecyclerView;
    private TextView mTvInvite, mTvCharge, mTvPrize, mTvUsername, mTvAccount, mTvLoginOut;
    private ImageView mIvPortrait, mIvRed;

    /**
     * Built lazily on the first successful page and reused afterwards, so later pages only need a
     * notify call.
     */
    private TaskListsAdapter taskListAdapter;
    /**
     * The adapter is constructed over this same list object, so clearing or appending here and
     * then notifying is enough to update the rows.
     */
    private List<ShareTaskBean> taskList = new ArrayList<>();
    /**
     * page is 1-based, and page 1 means "replace the list" in getShareTaskListSuccess; every
     * request asks for pageSize items.
     */
    private int page = 1, pageSize = 10;

    /**
     * Null until getShareUserInfoSuccess runs, and reset to null on sign-out; the stat and
     * red-packet clicks check it before reading any totals.
     */
    private ShareUserInfoBean userInfoBean;

    @Override
    protected int initLayoutId() {
        return R.layout.share_home_activity;
    }

    @Override
    protected void initView() {
        xRecyclerView = findViewById(R.id.xRecyclerview_task);
        mTvInvite = findViewById(R.id.tv_invite);
        mTvCharge = findViewById(R.id.tv_charge);
        mTvPrize = findViewById(R.id.tv_prize);
        mIvPortrait = findViewById(R.id.iv_share_portrait);
        mIvRed = findViewById(R.id.iv_share_red_package);
        mTvUsername = findViewById(R.id.tv_share_login);
        mTvAccount = findViewById(R.id.tv_share_login_tips);
        mTvLoginOut = findViewById(R.id.tv_login_out);
        mTvLoginOut.setOnClickListener(this);
        mTvUsername.setOnClickListener(this);
        mIvRed.setOnClickListener(this);
        findViewById(R.id.ll_charge).setOnClickListener(this);
        findViewById(R.id.ll_invite).setOnClickListener(this);
        findViewById(R.id.ll_prize).setOnClickListener(this);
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
    protected void initData() {
        initStatusBar(true);
        setTitles(R.string.title_center_share);
        // Both callbacks wait 1000 ms on the main thread before requesting. A refresh sets page
        // back to 1, so the next success clears the list; a load-more moves page forward, for
        // example from 2 to 3, and that success appends.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    mPresenter.getTaskList(page, pageSize);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    page += 1;
                    mPresenter.getTaskList(page, pageSize);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        // These two requests fire once at setup, while the user-info request runs from onStart so
        // it follows login changes.
        mPresenter.redPackSwitch();
        mPresenter.getTaskList(page, pageSize);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on return from the login or settings screens, so the header always
        // reflects the current token.
        initUserInfo();
    }

    /**
     * A non-empty token counts as signed in: the header is filled and share totals are fetched.
     * Otherwise every figure and the header fall back to their signed-out defaults.
     */
    private void initUserInfo() {
        //判断是不是已经登录
        final String account = PreferenceUtil.getString(mContext, "account");
        if (!TextUtils.isEmpty(AppConfig.getToken())) {
            // An empty nickname falls back to the account name stored in preferences at login.
            if (MyUtil.isEmpty(AppConfig.getNickName())) {
                mTvUsername.setText(account);
            } else {
                mTvUsername.setText(AppConfig.getNickName());
            }
            mTvAccount.setText("账号：" + account);
            mTvLoginOut.setVisibility(View.VISIBLE);
            // Passes the default portrait drawable along with the stored header image address.
            GlideUtils.setCornersImage(mIvPortrait, R.drawable.icon_share_portrait, AppConfig.getHeaderImg());
            mPresenter.getUserShareInfo();
        } else {
            mTvUsername.setText(getString(R.string.tv_share_login));
            mTvAccount.setText(getString(R.string.share_login_tips));
            mTvLoginOut.setVisibility(View.GONE);
            mIvPortrait.setImageResource(R.drawable.icon_share_portrait);
            // the figures of a user who has signed out go with them
            userInfoBean = null;
            mTvInvite.setText("0");
            mTvCharge.setText("0");
            mTvPrize.setText("0");
        }
    }

    @Override
    public void getShareTaskListSuccess(List<ShareTaskBean> list) {
        // Page 1 replaces the list and any other page appends. For example, refreshing after three
        // pages were loaded clears 30 rows and shows only the new first 10.
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(list);
        if (taskListAdapter == null) {
            taskListAdapter = new TaskListsAdapter(mContext, taskList, this);
            xRecyclerView.setAdapter(taskListAdapter);
        } else {
            taskListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShareTaskListFail(String msg) {
        // Steps the page back so that the next load-more asks for the same page again: a failed
        // page 3 leaves page at 2, and the next scroll requests 3. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getShareUserInfoSuccess(ShareUserInfoBean bean) {
        // Kept for onClick, which forwards these totals to the detail screens.
        this.userInfoBean = bean;
        double xyFriend = bean.getXy_friend();
        // A zero total leaves the label unchanged, showing either the layout text or the "0" set
        // on sign-out. Math.round turns 12.6 into "13".
        if (xyFriend != 0) {
            mTvInvite.setText(Math.round(xyFriend) + "");//总邀请
        }

        double xyFriendPayTotal = bean.getXy_friend_pay_total();
        if (xyFriendPayTotal != 0) {
            mTvCharge.setText(Math.round(xyFriendPayTotal) + "");//充值
        }

        double xyAwardCount = bean.getXy_award_count();
        if (xyAwardCount != 0) {
            mTvPrize.setText(Math.round(xyAwardCount) + "");//奖励
        }

    }

    @Override
    public void getShareUserInfoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void redPackSwitchSuccess(List<ShareRedPackSwitchBean> list) {
        // Scans for the "sys_red_packet" key and shows the icon only if its value is "1", then
        // stops. This method never hides the icon.
        for (int i = 0; i < list.size(); i++) {
            if ("sys_red_packet".equals(list.get(i).getKey())) {
                if ("1".equals(list.get(i).getValue())) {
                    mIvRed.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    @Override
    public void redPackSwitchFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    //任务详情
    @Override
    public void onItem(int id) {
        // Any non-null token opens the task detail with its id; otherwise the login route opens.
        if (AppConfig.getToken() != null) {
            Intent intent = new Intent(mContext, ShareDetailActivity.class);
            intent.putExtra("taskId", id);
            startActivity(intent);
        } else {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // The intent is built up front but started only by the three stat branches, each of which
        // adds one total under its own extra key. When userInfoBean is null, those taps do
        // nothing.
        Intent intent = new Intent(mContext, ShareCommonActivity.class);
        if (viewId == R.id.tv_login_out) {
            // The sign-out label opens the settings screen rather than clearing the session here.
            RouterUtil.navigationGreen(mContext, "/setting/SettingActivity");
        } else if (viewId == R.id.ll_invite) {
            if (userInfoBean != null) {
                // Concatenating a double yields text such as "12.0", unlike the rounded "12" shown
                // on the label.
                intent.putExtra("totalFriends", userInfoBean.getXy_friend() + "");
                startActivity(intent);
            }
        } else if (viewId == R.id.ll_charge) {
            if (userInfoBean != null) {
                intent.putExtra("totalCharges", userInfoBean.getXy_friend_pay_total() + "");
                startActivity(intent);
            }
        } else if (viewId == R.id.ll_prize) {
            if (userInfoBean != null) {
                intent.putExtra("totalPrizes", userInfoBean.getXy_award_count() + "");
                startActivity(intent);
            }
        } else if (viewId == R.id.tv_share_login) {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");

        } else if (viewId == R.id.iv_share_red_package) {
            // Passes three balance figures as strings under the keys that ShareRedPackageActivity
            // reads in initView.
            if (userInfoBean != null) {
                Intent redPackageIntent = new Intent(mContext, ShareRedPackageActivity.class);
                redPackageIntent.putExtra("cashTimes", userInfoBean.getXy_total_balance() + "");
                redPackageIntent.putExtra("hasCash", userInfoBean.getXy_withdrawal() + "");
                redPackageIntent.putExtra("noCash", userInfoBean.getXy_balance() + "");
                startActivity(redPackageIntent);
            } else {
                // Without loaded user info the red-packet tap leads to login instead.
                RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            }
        }
    }
}
