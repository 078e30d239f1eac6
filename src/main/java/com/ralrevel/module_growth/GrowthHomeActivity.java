/*
 * Shows the growth plan as nine fixed task rows, each with a name, the user's progress and an
 * award. The list is fetched on every onResume and rebuilt from the response, and each task keeps
 * a fixed row index. Tapping a row either claims its award through the presenter, after which the
 * list is fetched again, or, for rows 3 to 8 with status 0, opens the screen where that task is
 * done. Returning from that screen refreshes the progress.
 */
package com.ralrevel.module_growth;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_growth.adapter.GrowthMainAdapter;
import com.ralrevel.module_growth.bean.GrowthBean;
import com.ralrevel.module_growth.bean.GrowthListBean;
import com.ralrevel.module_growth.model.GrowthModel;
import com.ralrevel.module_growth.presenter.GrowthPresenter;
import com.ralrevel.module_growth.view.GrowthView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 成长计划
 */

@Route(path = "/growth/home/Activity")
public class GrowthHomeActivity extends BaseActivity<GrowthPresenter, GrowthModel> implements GrowthView, GrowthMainAdapter.OnItemClickListener {

    private XRecyclerView xRecyclerView;
    private GrowthMainAdapter adapter;
    /**
     * Holds exactly nine rows after each successful load. The same object is given to the adapter.
     */
    private List<GrowthListBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.growth_activity_main;
    }

    @Override
    protected void initView() {
        initStatusBar(true);
        setTitles(R.string.growth_title);
        xRecyclerView = findViewById(R.id.recy_gamerightsear);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new GrowthMainAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means the list reloads each time the activity returns to the foreground,
        // for example after a screen opened by onItem closes.
        mPresenter.getGrowth();
    }

    @Override
    public void getGrowthSuccess(GrowthBean bean) {
        // Old rows are cleared and nine new beans are created, so indexes 0 to 8 used below always
        // exist. Changing the count here requires matching the data.get calls below and the
        // positions checked in onItem.
        data.clear();
        for (int i = 0; i < 9; i++) {
            GrowthListBean growthListBean = new GrowthListBean();
            data.add(growthListBean);
        }

        // Each task's progress comes from getXy_progress and is converted to text by string
        // concatenation. Its award comes from getAward as a string.
        String noCoinPayProgress = bean.getXy_progress().getNoCoinPay() + "";
        String noCoinPay = bean.getAward().getNoCoinPay();
        String coinPayProgress = bean.getXy_progress().getCoinPay() + "";
        String coinPay = bean.getAward().getCoinPay();
        String payCoinProgress = bean.getXy_progress().getPayCoin() + "";
        String payCoin = bean.getAward().getPayCoin();
        String regProgress = bean.getXy_progress().getReg() + "";
        String reg = bean.getAward().getReg();
        String vipProgress = bean.getXy_progress().getVip() + "";
        String vip = bean.getAward().getVip();
        String questionProgress = bean.getXy_progress().getQuestion() + "";
        String question = bean.getAward().getQuestion();
        String phoneProgress = bean.getXy_progress().getPhone() + "";
        String phone = bean.getAward().getPhone();
        String mailProgress = bean.getXy_progress().getMail() + "";
        String mail = bean.getAward().getMail();
        String realNameProgress = bean.getXy_progress().getRealName() + "";
        String realName = bean.getAward().getRealName();

        // Rows 0 to 2 are the payment tasks. They carry no named type, and onItem opens no screen
        // for them.
        data.get(0).setName("非元宝充值每一元");
        data.get(0).setProgress(noCoinPayProgress);
        data.get(0).setAward(noCoinPay);
        data.get(0).setType("");

        data.get(1).setName("每消耗1元宝充值游戏");
        data.get(1).setProgress(coinPayProgress);
        data.get(1).setAward(coinPay);
        data.get(1).setType("");

        data.get(2).setName("每充值一元元宝");
        data.get(2).setProgress(payCoinProgress);
        data.get(2).setAward(payCoin);
        data.get(2).setType("");

        // Rows 3 to 8 carry a named type, and their order matches the position checks in onItem: 3
        // register, 4 user info, 5 security question, 6 phone, 7 email, 8 real-name.
        data.get(3).setName("注册账号");
        data.get(3).setProgress(regProgress);
        data.get(3).setAward(reg);
        data.get(3).setType("Reg");

        data.get(4).setName("完善个人信息");
        data.get(4).setProgress(vipProgress);
        data.get(4).setAward(vip);
        data.get(4).setType("Vip");

        data.get(5).setName("绑定问题");
        data.get(5).setProgress(questionProgress);
        data.get(5).setAward(question);
        data.get(5).setType("Question");

        data.get(6).setName("绑定手机");
        data.get(6).setProgress(phoneProgress);
        data.get(6).setAward(phone);
        data.get(6).setType("Phone");

        data.get(7).setName("绑定邮箱");
        data.get(7).setProgress(mailProgress);
        data.get(7).setAward(mail);
        data.get(7).setType("Mail");

        data.get(8).setName("实名认证");
        data.get(8).setProgress(realNameProgress);
        data.get(8).setAward(realName);
        data.get(8).setType("RealName");

        // A single full notify runs after all nine rows are filled.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGrowthFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void getGiveSuccess(Object result) {
        // The result is not read. Reloading the growth data updates the claimed row's progress and
        // award.
        mPresenter.getGrowth();
    }

    @Override
    public void getGiveFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onItem(int position, String status, String type) {
        // Status 1 claims the award for any row, passing the type supplied by the adapter. The
        // answer arrives in getGiveSuccess or getGiveFail.
        if ("1".equals(status)) {
            mPresenter.getGive(type);
        }
        // Status 0 opens a screen only for positions 3 to 8, with one route each. Status 0 on rows
        // 0 to 2, or any other status, does nothing. Example: status 0 at position 6 opens the
        // phone-binding route.
        if ("0".equals(status) && 3 == position) {
            RouterUtil.navigation(mContext, "/main/login/RegisterActivity");
        }

        if ("0".equals(status) && 4 == position) {
            RouterUtil.navigation(mContext, "/main/UserInfoActivity");
        }

        if ("0".equals(status) && 5 == position) {
            RouterUtil.navigation(mContext, "/main/setting/SecretGuardQuestionActivity");
        }

        if ("0".equals(status) && 6 == position) {
            RouterUtil.navigation(mContext, "/main/setting/SecretGuardPhonePhoneActivity");
        }

        if ("0".equals(status) && 7 == position) {
            RouterUtil.navigation(mContext, "/main/setting/SecretGuardEmailActivity");
        }

        if ("0".equals(status) && 8 == position) {
            RouterUtil.navigation(mContext, "/main/RealNameAuthActivity");
        }
    }
}
