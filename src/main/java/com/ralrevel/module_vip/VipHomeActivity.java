/*
 * Shows the membership page: the signed-in user's profile and balances, a list of claimable gifts,
 * a grid of purchase durations and a grid of payment methods. initData requests the payment
 * methods and binds the two grid adapters to empty lists; onStart checks the token and reloads the
 * gifts on every start. A successful token check then fetches the user info and the price, and the
 * price fills the duration grid once. Both grids are single-select and set payTypeCode and buyDay,
 * which the open button sends to buyStarLightVip, and a returned URL is opened in the web screen.
 */
package com.ralrevel.module_vip;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_base.widget.MyGridView;
import com.ralrevel.lib_base.widget.MyListView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_vip.adapter.VipBuyAdapter;
import com.ralrevel.module_vip.adapter.VipGiftAdapter;
import com.ralrevel.module_vip.adapter.VipPayTypeAdapter;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;
import com.ralrevel.module_vip.bean.VipBuyData;
import com.ralrevel.module_vip.model.VipModel;
import com.ralrevel.module_vip.presenter.VipHomePresenter;
import com.ralrevel.module_vip.view.VipHomeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/vip/home/Activity")
public class VipHomeActivity extends BaseActivity<VipHomePresenter, VipModel> implements VipHomeView, VipGiftAdapter.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView vip_back;
    private LinearLayout vip_toLogin;
    private CircleImageView vip_userHeader;
    private TextView vip_userNick;
    private TextView vip_userStarLightLevel;
    private TextView vip_platform;
    private TextView vip_Integral;
    private TextView vip_exp;
    private MyListView vip_giftListView;
    private MyGridView vip_rechargeGridView;
    private MyGridView vip_payTypeGridView;
    private TextView vip_openStarLight;
    private LinearLayout vip_is_login_layout;

    private VipGiftAdapter giftAdapter;
    private VipBuyAdapter buyAdapter;
    private VipPayTypeAdapter payTypeAdapter;

    private List<StarLightGiftBean> data = new ArrayList<>();
    private List<VipBuyData> buyDataList = new ArrayList<>();
    private List<PayTypeBean> payTypeData = new ArrayList<>();

    /**
     * Code of the selected payment method: null until the methods load, then currency, then
     * whatever method is tapped in the grid.
     */
    private String payTypeCode;//充值方式
    /**
     * Day count of the selected purchase option: 0 until the price arrives, then 360 by default,
     * then the day count of the tapped option.
     */
    private int buyDay;//购买星耀的天数

    @Override
    protected int initLayoutId() {
        return R.layout.vip_activity_vip_home;
    }

    protected void initView() {

        vip_back = findViewById(R.id.vip_back);
        vip_toLogin = findViewById(R.id.vip_toLogin);
        vip_userHeader = findViewById(R.id.vip_userHeader);
        vip_userNick = findViewById(R.id.vip_userNick);
        vip_userStarLightLevel = findViewById(R.id.vip_userStarLightLevel);
        vip_platform = findViewById(R.id.vip_platform);
        vip_Integral = findViewById(R.id.vip_Integral);
        vip_exp = findViewById(R.id.vip_exp);

        vip_giftListView = findViewById(R.id.vip_giftListView);
        vip_rechargeGridView = findViewById(R.id.vip_rechargeGridView);
        vip_payTypeGridView = findViewById(R.id.vip_payTypeGridView);
        vip_openStarLight = findViewById(R.id.vip_openStarLight);
        vip_is_login_layout = findViewById(R.id.vip_is_login_layout);

        vip_back.setOnClickListener(this);
        vip_toLogin.setOnClickListener(this);
        vip_openStarLight.setOnClickListener(this);
        // Both grids report to the same onItemClick, which tells them apart by the tapped cell's
        // parent.
        vip_rechargeGridView.setOnItemClickListener(this);
        vip_payTypeGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);

        // Requested here rather than in onStart; getPayTypeSuccess appends without clearing, so a
        // repeated request would list the methods twice.
        mPresenter.getPayType();

        // The adapters are bound to the still-empty lists, so the success callbacks only need to
        // fill those lists and notify.
        buyAdapter = new VipBuyAdapter(mContext, buyDataList);
        vip_rechargeGridView.setAdapter(buyAdapter);

        payTypeAdapter = new VipPayTypeAdapter(mContext, payTypeData);
        vip_payTypeGridView.setAdapter(payTypeAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so returning from login or payment refreshes the header through
        // doTokenSuccess, or shows the logged-out state through doTokenFail.
        mPresenter.doToken();

        mPresenter.getStarLightGiftList();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();
        if (id == R.id.vip_back) {
            finish();
        } else if (id == R.id.vip_openStarLight) {

            // Paying with the currency method requires a pay password; when none is set, the user
            // is offered the pay-password screen instead of a purchase.
            if ("currency".equals(payTypeCode) && !AppConfig.isIsPayPwd()) {

                CustomDialog customDialog = new CustomDialog(mContext, R.layout.vip_home_pay_password_setting_dialog);
                customDialog.show();
                customDialog.setGravity(Gravity.CENTER);
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.setCancelable(false);

                customDialog.findViewById(R.id.vip_setting_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.findViewById(R.id.vip_setting_pay_password).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        RouterUtil.navigationGreen(mContext, "/setting/PayPasswordActivity");
                    }
                });
            } else {
                // Any other method, or currency with a password set, sends the current selection;
                // before the methods and price load, these values are null and 0.
                mPresenter.buyStarLightVip(payTypeCode, buyDay);
            }


        } else if (id == R.id.vip_toLogin) {

            // The header row leads to login only when there is no token; when a user is logged in,
            // tapping it does nothing.
            if (AppConfig.getToken() == null) {
                RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            }

        }
    }

    @Override
    public void doTokenSuccess(Object o) {

        // The logged-in block is shown only here, and the price is requested only after this
        // success, so a logged-out user sees an empty duration grid.
        vip_is_login_layout.setVisibility(View.VISIBLE);

        GlideUtils.setImageView(vip_userHeader, R.mipmap.common_icon_default_header, AppConfig.getHeaderImg());
        vip_userNick.setText(AppConfig.getNickName());

        // 获取用户信息
        mPresenter.getUserInfo();
        // 获取价格
        mPresenter.getStarLightPayPrice();
    }

    @Override
    public void doTokenFail(String msg) {

        // A null token means no one is logged in, so the header turns into a login prompt; if a
        // token exists but the check failed, the server message is shown instead.
        if (AppConfig.getToken() == null) {
            vip_userNick.setText("点击登录");
            vip_userStarLightLevel.setText("登录后可享受更多福利");
            vip_is_login_layout.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(mContext, msg);
        }
    }

    @Override
    public void getStarLightGiftListSuccess(List<StarLightGiftBean> list) {

        // The list is cleared and refilled in place because the adapter keeps it; this runs on
        // every start and after each claim.
        data.clear();
        data.addAll(list);
        if (null == giftAdapter) {
            giftAdapter = new VipGiftAdapter(mContext, data, this);
            vip_giftListView.setAdapter(giftAdapter);
        } else {
            giftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getStarLightGiftListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getStarLightGiftSuccess(Object o) {

        ToastUtils.showToast(mContext, "领取成功");

        // After a claim, both the gift list and the user info are reloaded, so the claimed state
        // and the balances update together.
        mPresenter.getStarLightGiftList();

        mPresenter.getUserInfo();

    }

    @Override
    public void getStarLightGiftFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getStarLightPayPriceSuccess(StarLightPayPriceBean bean) {

        // Filled only while empty, because doTokenSuccess runs on every start; without this guard
        // each return would append six more options.
        if (MyUtil.isEmpty(buyDataList)) {
            double pay=bean.getPay();
            // Six fixed durations share the single pay value from the server. The first, 360 days,
            // is created with both flags set and is the default, matching buyDay below.
            buyDataList.add(new VipBuyData(360,pay, true, true));
            buyDataList.add(new VipBuyData(180,pay, false, false));
            buyDataList.add(new VipBuyData(90,pay, false, false));
            buyDataList.add(new VipBuyData(30,pay, false, false));
            buyDataList.add(new VipBuyData(7,pay, false, false));
            buyDataList.add(new VipBuyData(1,pay, false, false));

            buyAdapter.notifyDataSetChanged();

            buyDay = 360;

        }

    }

    @Override
    public void getStarLightPayPriceFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getPayTypeSuccess(List<PayTypeBean> list) {

        // Copies each method's name and code into a fresh bean and pre-selects the entry whose
        // code is currency; every other entry starts unselected.
        for (int i = 0; i < list.size(); i++) {
            PayTypeBean bean = new PayTypeBean();
            bean.setMethod_name(list.get(i).getMethod_name());
            bean.setMethod_code(list.get(i).getMethod_code());
            if ("currency".equals(list.get(i).getMethod_code())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            payTypeData.add(bean);
        }

        payTypeAdapter.notifyDataSetChanged();

        // Matches the entry pre-selected above, so the open button uses currency unless another
        // method is tapped.
        payTypeCode = "currency";

    }

    @Override
    public void getPayTypeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void buyStarLightVipSuccess(String url) {

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "充值");
        bundle.putBoolean("isCheckToken", false);
        // The purchase itself happens in the web screen at the returned URL; when the user comes
        // back, onStart runs the token check again, which reloads the user info.
        RouterUtil.navigation(mContext, "/home/web/Activity", bundle);

    }

    @Override
    public void buyStarLightVipFail(String msg) {

        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {

        // Server values go into AppConfig first and are persisted by saveDataDB; the labels below
        // then read them back from AppConfig.
        AppConfig.setVipLevel(userBean.getData().getXy_level());
        AppConfig.setExp(userBean.getData().getXy_exp());
        AppConfig.setCoin(userBean.getData().getXy_coin());
        AppConfig.setIntegral(userBean.getData().getXy_score());
        AppConfig.setCount(userBean.getData().getXy_point());
        // 是否开通星耀
        if (userBean.getData().getXy_svip_state() == 1) {
            // Only a state of 1 counts as an active membership; any other value clears the flag.
            AppConfig.setIsStarVip(true);
        } else {
            AppConfig.setIsStarVip(false);
        }
        // 星耀到期天数
        AppConfig.setStarVipEndDay(userBean.getDaoqi());

        LoginConfigUtil.saveDataDB();

        // For example, with an active membership and daoqi of 15, the label reads
        // 您当前是星耀会员，剩余15天到期.
        vip_userStarLightLevel.setText(AppConfig.isIsStarVip() ? "您当前是星耀会员，剩余" + AppConfig.getStarVipEndDay() + "天到期" : "您当前还不是星耀会员");

        // Each balance is shown as its number with the unit on a second line; for example, a coin
        // value of 120 shows 120 above 元宝.
        vip_platform.setText(String.format("%s\n元宝", AppConfig.getCoin()));
        vip_Integral.setText(String.format("%s\n金币", AppConfig.getIntegral()));
        vip_exp.setText(String.format("%s\n经验", AppConfig.getExp()));

        // Members see the renew label and others the open label; in both cases the button runs the
        // same purchase path in onClick.
        vip_openStarLight.setText(AppConfig.isIsStarVip() ? getString(R.string.renewalMember) : getString(R.string.openActivate));

    }

    @Override
    public void getUserInfoFail(String msg) {

        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onReceive(int index) {
        // Claiming needs a token, and a tap without one goes to login; the gift is identified by
        // the xy_starshine_id of the tapped row, sent as text.
        if (AppConfig.getToken() != null) {
            mPresenter.getStarLightGift(String.valueOf(data.get(index).getXy_starshine_id()));
        } else {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The tapped cell's parent is the grid it belongs to, which is how the two grids sharing
        // this listener are told apart.
        if (view.getParent() == vip_payTypeGridView) {

            // Single select: every flag is cleared, the tapped position is marked, the grid is
            // redrawn, and then its code is stored.
            for (int j = 0; j < payTypeData.size(); j++) {
                payTypeData.get(j).setSelected(false);
            }
            payTypeData.get(i).setSelected(true);

            payTypeAdapter.notifyDataSetChanged();

            payTypeCode = payTypeData.get(i).getMethod_code();

        } else if (view.getParent() == vip_rechargeGridView) {

            for (int j = 0; j < buyDataList.size(); j++) {
                buyDataList.get(j).setSelected(false);
            }
            buyDataList.get(i).setSelected(true);

            buyAdapter.notifyDataSetChanged();
            // For example, tapping position 3 selects the 30-day option and sets buyDay to 30.
            buyDay = buyDataList.get(i).getDay();
        }
    }
}
