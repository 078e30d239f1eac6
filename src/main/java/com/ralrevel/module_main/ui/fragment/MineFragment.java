/*
 * Builds the account screen: a pull-to-refresh profile header with balances and VIP state, a
 * feature grid driven by AppFuncConfig switches, and a second grid of account services. Each
 * onStart and each pull asks the presenter to check the token. On success it requests user info,
 * and getUserInfoSuccess stores the data in AppConfig and redraws the header from it. On failure
 * with no token held, the header resets to a logged-out look. The face-verification item chains
 * form posts, two dialogs and the ZIMFacade screen, ending in a callback post that re-checks the
 * token.
 */
package com.ralrevel.module_main.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.aliyun.aliyunface.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.MyGridView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.MineAdapter;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.bean.UserFuncLabel;
import com.ralrevel.module_main.http.HttpUtils;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.MinePresenter;
import com.ralrevel.module_main.ui.CustomerActivity;
import com.ralrevel.module_main.ui.RealNameAuthActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.module_main.ui.userinfo.PersonCenterActivity;
import com.ralrevel.module_main.utils.AlertUtils;
import com.ralrevel.module_main.view.MineView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Serves as the click listener for the header views, the refresh listener for the swipe layout and
 * the item callback for the second grid; the first grid gets its own lambda in initData.
 */
public class MineFragment extends BaseFragment<MinePresenter, MainModel> implements MineView, AdapterView.OnItemClickListener, OnRefreshListener, MineAdapter.MineItemCall {
    private CircleImageView main_mine_header;
    private ImageView main_mine_customer;
    private ImageView main_mine_setting;
    private LinearLayout main_mine_alreadyLogin;
    private LinearLayout main_mine_toLogin;
    private TextView main_mine_nickName;
    private ImageView main_mine_star_light;
    private FrameLayout main_mine_vip;
    private TextView main_mine_vipLevel;
    private TextView main_mine_account;
    private TextView main_mine_auth;
    private ImageView main_mine_now_open;
    private TextView main_mine_integral;
    private TextView main_mine_platform;
    private MyGridView main_mine_gridView;
    private ImageView main_mine_notice;
    private TextView main_mine_my_vip;
    private MyGridView main_mine_comprehensive;
    private TextView main_mine_counting;
    private TextView main_mine_sign;
    /**
     * Both adapters are created on the first initData call and reused on later calls.
     */
    private MineAdapter adapter;
    private MineAdapter compreAdapter;

    /**
     * Entries of the first grid; cleared and refilled on each initData call, so their order
     * follows the switch checks there.
     */
    private List<UserFuncLabel> labels = new ArrayList<>();
    /**
     * Entries of the second grid, rebuilt the same way on each initData call.
     */
    private List<UserFuncLabel> compreLabels = new ArrayList<>();
    private SmartRefreshLayout main_mine_swipe;
    private CardView largeLabel;
    private LinearLayout main_mine_ll_integral;
    private LinearLayout main_mine_ll_currency;
    private LinearLayout main_mine_ll_counting;
    private LinearLayout main_mine_get;

    /**
     * my_vip and not_Open_zip are shown in turn by getUserInfoSuccess: my_vip for a nonzero VIP
     * level, not_Open_zip for level zero; both lead to the same VIP route.
     */
    private LinearLayout my_vip;
    private LinearLayout not_Open_zip;

    /**
     * The arguments Bundle is empty; nothing in this fragment reads from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_mine;
    }

    /**
     * Binds every view from mView, then wires taps to onClick, the pull gesture to onRefresh and
     * second-grid taps to onItemClick. initData writes to largeLabel, main_mine_now_open and both
     * grids, so these fields must be bound before it runs.
     */
    @Override
    protected void initView() {
        my_vip = mView.findViewById(R.id.my_vip);
        largeLabel = mView.findViewById(R.id.largeLabel);
        not_Open_zip = mView.findViewById(R.id.Not_Open_zip);
        main_mine_ll_integral = mView.findViewById(R.id.main_mine_ll_integral);
        main_mine_ll_currency = mView.findViewById(R.id.main_mine_ll_currency);
        main_mine_ll_counting = mView.findViewById(R.id.main_mine_ll_counting);
        main_mine_get = mView.findViewById(R.id.main_mine_get);
        main_mine_notice = mView.findViewById(R.id.main_mine_notice);
        main_mine_my_vip = mView.findViewById(R.id.main_mine_my_vip);
        main_mine_swipe = mView.findViewById(R.id.main_mine_swipe);
        main_mine_alreadyLogin = mView.findViewById(R.id.main_mine_alreadyLogin);
        main_mine_toLogin = mView.findViewById(R.id.main_mine_toLogin);
        main_mine_customer = mView.findViewById(R.id.main_mine_customer);
        main_mine_setting = mView.findViewById(R.id.main_mine_setting);
        main_mine_header = mView.findViewById(R.id.main_mine_header);
        main_mine_nickName = mView.findViewById(R.id.main_mine_nickName);
        main_mine_star_light = mView.findViewById(R.id.main_mine_star_light);
        main_mine_vip = mView.findViewById(R.id.main_mine_vip);
        main_mine_vipLevel = mView.findViewById(R.id.main_mine_vipLevel);
        main_mine_account = mView.findViewById(R.id.main_mine_account);
        main_mine_auth = mView.findViewById(R.id.main_mine_auth);
        main_mine_platform = mView.findViewById(R.id.main_mine_platform);
        main_mine_integral = mView.findViewById(R.id.main_mine_integral);
        main_mine_comprehensive = mView.findViewById(R.id.main_mine_comprehensive);
        main_mine_counting = mView.findViewById(R.id.main_mine_counting);
        main_mine_now_open = mView.findViewById(R.id.main_mine_now_open);
        main_mine_gridView = mView.findViewById(R.id.main_mine_gridView);
        main_mine_sign = mView.findViewById(R.id.main_mine_sign);
        // ClassicsHeader gives the swipe layout its pull header; the gesture itself is handled in
        // onRefresh.
        main_mine_swipe.setRefreshHeader(new ClassicsHeader(mContext));
        main_mine_swipe.setOnRefreshListener(this);
        main_mine_header.setOnClickListener(this);
        main_mine_customer.setOnClickListener(this);
        main_mine_setting.setOnClickListener(this);
        main_mine_now_open.setOnClickListener(this);
        main_mine_toLogin.setOnClickListener(this);
        main_mine_comprehensive.setOnItemClickListener(this);
        main_mine_my_vip.setOnClickListener(this);
        main_mine_notice.setOnClickListener(this);
        main_mine_sign.setOnClickListener(this);
        main_mine_get.setOnClickListener(this);
        main_mine_ll_integral.setOnClickListener(this);
        main_mine_ll_currency.setOnClickListener(this);
        main_mine_ll_counting.setOnClickListener(this);
        my_vip.setOnClickListener(this);
        not_Open_zip.setOnClickListener(this);


        // The face SDK is installed with the host activity here; getMetaInfos and
        // ZIMFacadeBuilder.create are used later in the face-verification flow.
        ZIMFacade.install(getActivity());
    }

    /**
     * Rebuilds both grids from the current config switches. Example: with only share and lucky
     * enabled, the first grid shows share, growth, lucky in that order.
     */
    @Override
    protected void initData() {
        super.initData();
        // Clearing first keeps repeat calls from stacking duplicate entries.
        labels.clear();
        if (AppFuncConfig.isShowShare()) {
            labels.add(new UserFuncLabel("share", R.mipmap.main_icon_mine_share, getString(R.string.main_share), AppFuncConfig.getShareUrl()));
        }
        // The star VIP switch also controls the visibility of main_mine_now_open further down.
        if (AppFuncConfig.isShowStarVip()) {
            largeLabel.setVisibility(View.VISIBLE);
        } else {
            largeLabel.setVisibility(View.GONE);
        }
        if (AppFuncConfig.isShowTryPlay()) {
            labels.add(new UserFuncLabel("tryPlay", R.mipmap.main_icon_mine_try_play, getString(R.string.main_tryPlay), AppFuncConfig.getTryPlayUrl()));
        }
        // growth is the only entry added without a switch. Its click goes to a route, so its empty
        // url is never read.
        labels.add(new UserFuncLabel("growth", R.mipmap.main_icon_mine_growth_task, getString(R.string.main_growthTask), ""));
        if (AppFuncConfig.isShowLucky()) {
            labels.add(new UserFuncLabel("lucky", R.mipmap.main_icon_mine_luck_draw, getString(R.string.main_luckyDraw), AppFuncConfig.getLuckyUrl()));
        }
        if (AppFuncConfig.isShowAccountTrade()) {
            labels.add(new UserFuncLabel("accountTrade", R.mipmap.main_icon_mine_account_trade, getString(R.string.main_accountTrade), AppFuncConfig.getAccountTradeUrl()));
        }
        if (AppFuncConfig.isShowSmallTrade()) {
            labels.add(new UserFuncLabel("smallTrade", R.mipmap.main_mine_small_trading, getString(R.string.main_smallTrade), AppFuncConfig.getSmallTradeUrl()));
        }
        if (AppFuncConfig.isShowBbs()) {
            labels.add(new UserFuncLabel("bbs", R.mipmap.main_icon_mine_player_comminity, getString(R.string.main_playerBBS), AppFuncConfig.getBbsUrl()));
        }
        if (AppFuncConfig.isShowCoin()) {
            labels.add(new UserFuncLabel("treasure", R.mipmap.main_mine_treasure, getString(R.string.main_dig_treasure), AppFuncConfig.getCoinUrl()));
        }
        if (AppFuncConfig.isShowTree()) {
            labels.add(new UserFuncLabel("cow", R.mipmap.main_treasure, getString(R.string.main_cash_cow), AppFuncConfig.getTreeUrl()));
        }
        if (AppFuncConfig.isShowBowl()) {
            labels.add(new UserFuncLabel("cornucopia", R.mipmap.main_mine_cornucopia, getString(R.string.main_cornucopia), AppFuncConfig.getBowlUrl()));
        }
        // The adapter and its click handler are made once; later calls refill the same list and
        // only call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MineAdapter(mContext, labels);
            main_mine_gridView.setAdapter(adapter);
            // Labels map to targets by id. share, growth and tryPlay open routes. Every other
            // listed id opens WebActivity with the label's name as title, its config url, and
            // isCheckToken set.
            adapter.setCall(data -> {
                switch (data.getLabelId()) {
                    case "share":
                        RouterUtil.navigation(mContext, "/share/home/Activity");
                        break;
                    case "growth":
                        RouterUtil.navigation(mContext, "/growth/home/Activity");
                        break;
                    case "tryPlay":
                        RouterUtil.navigation(mContext, "/play/home/Activity");
                        break;
                    case "lucky":
                    case "accountTrade":
                    case "smallTrade":
                    case "bbs":
                    case "treasure":
                    case "cow":
                    case "cornucopia":
                        Bundle bundle = new Bundle();
                        bundle.putString("title", data.getName());
                        bundle.putString("url", data.getUrl());
                        bundle.putBoolean("isCheckToken", true);
                        readyGo(WebActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        main_mine_now_open.setVisibility(AppFuncConfig.isShowStarVip() ? View.VISIBLE : View.GONE);
        // shop is the only optional entry here. The other seven are always added, so this grid
        // shows seven or eight items.
        compreLabels.clear();
        if (AppFuncConfig.isShowShop()){
            compreLabels.add(new UserFuncLabel("shop", R.mipmap.main_icon_mine_integral_shop, getString(R.string.main_integralShop), AppFuncConfig.getShopUrl()));
        }
        compreLabels.add(new UserFuncLabel("gift", R.mipmap.main_icon_mine_gift, getString(R.string.main_giftCoupon), AppFuncConfig.getGiftUrl()));
        compreLabels.add(new UserFuncLabel("smallManager", R.mipmap.main_icon_mine_small_manager, getString(R.string.managerSmallNumber), ""));
        compreLabels.add(new UserFuncLabel("ranking", R.mipmap.main_icon_mine_ranking, getString(R.string.main_ranking), ""));
        compreLabels.add(new UserFuncLabel("auth", R.mipmap.main_icon_mine_real_auth, getString(R.string.main_realName), ""));
        compreLabels.add(new UserFuncLabel("faceVerify", R.mipmap.main_icon_mine_auth_verify, getString(R.string.main_faceVerify), ""));
        compreLabels.add(new UserFuncLabel("record", R.mipmap.main_icon_mine_record, getString(R.string.main_record), ""));
        compreLabels.add(new UserFuncLabel("customer_service", R.mipmap.main_customer_service, getString(R.string.main_mine_customer_service), ""));
        // Taps on this grid reach ItemClickListener through setCall(this).
        if (compreAdapter == null) {
            compreAdapter = new MineAdapter(mContext, compreLabels);
            compreAdapter.setCall(this);
            main_mine_comprehensive.setAdapter(compreAdapter);
        } else {
            compreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The token is checked again every time the fragment starts, so the header reflects a login or
     * logout done in another activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        mPresenter.doToken();
    }

    /**
     * Gated targets test AppConfig.getToken() for null. A null token sends the user to
     * LoginActivity; any other value follows the route.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.main_mine_customer) {
            readyGo(CustomerActivity.class);
        } else if (id == R.id.my_vip) {
            if (AppConfig.getToken() == null) {
                readyGo(LoginActivity.class);
            } else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        } else if(id == R.id.Not_Open_zip){
            if (AppConfig.getToken() == null) {
                readyGo(LoginActivity.class);
            } else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        }else if (id == R.id.main_mine_ll_integral) {
            // The three balance rows open the shared web route without a login check, with the uid
            // placed in the query string.
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiService.EXCHANGE_BASE_URL + "/public/exchange/index.html?uid=" + AppConfig.getUid() + "&gid=" + "-1");
            bundle.putString("title", "金币兑换");
            bundle.putBoolean("source",true);
            bundle.putBoolean("isCheckToken", true);
            RouterUtil.navigation(mContext, "/home/web/Activity", bundle);

        } else if (id == R.id.main_mine_ll_currency) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiService.RECHARGE_BASE_URL + "/?uid=" + AppConfig.getUid() + "&gid=" + "-1");
            bundle.putString("title", "元宝充值");
            bundle.putBoolean("source",true);
            bundle.putBoolean("isCheckToken", true);
            RouterUtil.navigation(mContext, "/home/web/Activity", bundle);
        } else if (id == R.id.main_mine_ll_counting) {
            Bundle bundle = new Bundle();
            // The two recharge links share a base and differ only in the gid value, -1 here
            // against -2.
            bundle.putString("url", ApiService.RECHARGE_BASE_URL + "/?uid=" + AppConfig.getUid() + "&gid=" + "-2");
            bundle.putString("title", "点券充值");
            bundle.putBoolean("source",true);
            bundle.putBoolean("isCheckToken", true);
            RouterUtil.navigation(mContext, "/home/web/Activity", bundle);
        } else if (id == R.id.main_mine_get) {
            if (AppConfig.getToken() == null) {
                readyGo(LoginActivity.class);
            } else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        } else if (id == R.id.main_mine_notice) {
            if (AppConfig.getToken() == null) {
                readyGo(LoginActivity.class);
            } else {
                RouterUtil.navigation(mContext, "/main/Notice");
            }
        } else if (id == R.id.main_mine_my_vip) {
            if (AppConfig.getToken() == null) {
                readyGo(LoginActivity.class);
            } else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        } else if (id == R.id.main_mine_sign) {
            if (AppConfig.getToken() == null) {
                readyGo(LoginActivity.class);
            } else {
                RouterUtil.navigation(mContext, "/sign/home/Activity");
            }
        } else if (id == R.id.main_mine_setting) {
            readyGo(SettingActivity.class);
        } else if (id == R.id.main_mine_now_open) {
            RouterUtil.navigation(mContext, "/vip/home/Activity");
        } else if (id == R.id.main_mine_toLogin) {
            readyGo(LoginActivity.class);
        } else if (id == R.id.main_mine_header && AppConfig.getToken() != null) {
            readyGo(PersonCenterActivity.class);
        }
    }

    /**
     * The pull header is finished after a fixed 1000 ms delay rather than when the token check
     * returns, so the spinner can stop before new data arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.doToken();
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * getUserInfo is called only from here, so profile data is requested only after the token
     * check succeeds.
     */
    @Override
    public void doTokenSuccess(Object data) {
        main_mine_toLogin.setVisibility(View.GONE);
        main_mine_alreadyLogin.setVisibility(View.VISIBLE);
        mPresenter.getUserInfo();
    }

    /**
     * With no token held, the header gets the default avatar, zero balances and the not-open icon.
     * With a token that failed the check, only the message is shown and the last drawn profile
     * stays.
     */
    @Override
    public void doTokenFail(String message) {
        if (AppConfig.getToken() == null) {
            main_mine_header.setImageResource(R.mipmap.common_icon_default_header);
            main_mine_toLogin.setVisibility(View.VISIBLE);
            main_mine_alreadyLogin.setVisibility(View.GONE);
            main_mine_platform.setText("0");
            main_mine_integral.setText("0");
            main_mine_counting.setText("0");
            main_mine_now_open.setImageResource(R.mipmap.main_icon_now_open);
        } else {
            ToastUtils.showToast(mContext, message);
        }
    }

    /**
     * Every field is stored into AppConfig and saved through LoginConfigUtil before drawing, so
     * the views are filled from AppConfig rather than from userBean.
     */
    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        AppConfig.setNickName(userBean.getData().getXy_nickname());
        AppConfig.setHeaderImg(userBean.getData().getXy_userface());
        AppConfig.setVipLevel(userBean.getData().getXy_level());
        AppConfig.setExp(userBean.getData().getXy_exp());
        AppConfig.setCoin(userBean.getData().getXy_coin());
        AppConfig.setIntegral(userBean.getData().getXy_score());
        AppConfig.setCount(userBean.getData().getXy_point());
        // Only a state of 1 counts as star VIP; 0, 2 or any other value clears the flag.
        if(userBean.getData().getXy_svip_state() == 1){
            AppConfig.setIsStarVip(true);
        }else{
            AppConfig.setIsStarVip(false);
        }
        LoginConfigUtil.saveDataDB();
        GlideUtils.setImageView(main_mine_header, R.mipmap.common_icon_default_header, AppConfig.getHeaderImg());
        main_mine_nickName.setText(AppConfig.getNickName());
        main_mine_account.setText(String.format("推荐码：%s", AppConfig.getUid()));
        // The real-name text follows AppConfig.isIsFcm(), which this method does not set, so it
        // shows whatever that flag already held.
        if (AppConfig.isIsFcm()) {
            main_mine_auth.setText("已实名认证");
        } else {
            main_mine_auth.setText("未实名认证");
        }
        // This listener is set again on each successful load. It reads the uid at tap time, trims
        // it and copies it as plain text, and does nothing for a null or empty uid.
        main_mine_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = AppConfig.getUid();
                if (!TextUtils.isEmpty(account)) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", account.trim());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showToast(getActivity(), "复制成功");
                }
            }
        });
        main_mine_star_light.setVisibility(AppConfig.isIsStarVip() ? View.VISIBLE : View.GONE);
        // Star VIP users get the recharge icon on this button and others get the not-open icon,
        // the same icon doTokenFail restores.
        main_mine_now_open.setImageResource(AppConfig.isIsStarVip() ? R.mipmap.main_icon_recharge : R.mipmap.main_icon_now_open);
        // Example: level 0 hides the badge and my_vip and shows not_Open_zip; level 3 shows the
        // badge with the text 3 and shows my_vip instead.
        if (AppConfig.getVipLevel() == 0){
            main_mine_vip.setVisibility(View.GONE);
            not_Open_zip.setVisibility(View.VISIBLE);
            my_vip.setVisibility(View.GONE);
        }else{
            main_mine_vip.setVisibility(View.VISIBLE);
            main_mine_vipLevel.setText(String.valueOf(AppConfig.getVipLevel()));
            not_Open_zip.setVisibility(View.GONE);
            my_vip.setVisibility(View.VISIBLE);
        }
        // The %s format turns each stored value into text whatever its type.
        main_mine_platform.setText(String.format("%s", AppConfig.getCoin()));
        main_mine_integral.setText(String.format("%s", AppConfig.getIntegral()));
        main_mine_counting.setText(String.format("%s", AppConfig.getCount()));
    }

    @Override
    public void getUserInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * Handles taps on the second grid by label id; ids not listed in the switch do nothing.
     */
    @Override
    public void ItemClickListener(UserFuncLabel data) {
        switch (data.getLabelId()) {
            case "smallManager": //小号管理
                RouterUtil.navigation(mContext, "/small_manager/home/Activity");
                break;
            case "ranking": //排行榜
                RouterUtil.navigation(mContext, "/ranking/home/Activity");
                break;
            case "gift":
                RouterUtil.navigation(mContext, "/gift/home/Activity");
                break;
            // Without a token, auth and faceVerify go to the login route through navigationGreen,
            // not through readyGo(LoginActivity).
            case "auth": //实名认证
                if (AppConfig.getToken() != null) {
                    readyGo(RealNameAuthActivity.class);
                } else {
                    RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
                }
                break;
            case "record": //兑换/充值记录
                RouterUtil.navigation(mContext, "/record/home/Activity");
                break;
            // shop opens like the web entries of the first grid, using its config url.
            case "shop": //积分商城
                Bundle bundle = new Bundle();
                bundle.putString("title", data.getName());
                bundle.putString("url", data.getUrl());
                bundle.putBoolean("isCheckToken", true);
                readyGo(WebActivity.class, bundle);
                break;
            case "customer_service":
                readyGo(CustomerActivity.class);
                break;
                //当前，用来打开高级认证
            case "faceVerify":
                if (AppConfig.getToken() != null) {
                    if (!AppConfig.isIsFcm()) {
                        AlertUtils.showAlert(getActivity(), "您需要先完成实名认证！");
                        return;
                    }
                    onFaceVerify();
                } else {
                    RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
                }
                break;
        }
    }



    /**
     * First step of face verification: posts uid and token, then reads the reply in order. A null
     * reply, a non-empty message or a missing data object each end with an alert. Otherwise a cost
     * opens the cost dialog, and with no cost a non-empty name means the check was already passed.
     * If both are absent, nothing is shown.
     */
    private void onFaceVerify() {
        try {
            HttpUtils.post(ApiService.EXCHANGE_BASE_URL + "/api/verify",
                    new FormBody.Builder()
                            .add("uid", AppConfig.getUid())
                            .add("ticket", AppConfig.getToken())
                            .build(),
                    new HttpUtils.CallBack() {
                        @Override
                        public void onRequestComplete(JSONObject response) {
                            if (response == null) {
                                showMsg("网络错误");
                                return;
                            }
                            // Any non-empty message is treated as an error text and stops the
                            // flow; the later steps read it the same way.
                            String error = response.getString("message");
                            if (!StringUtil.isNullorEmpty(error)) {
                                showMsg(error);
                                return;
                            }
                            JSONObject data = response.getJSONObject("data");
                            if (data == null) {
                                showMsg("网络错误");
                                return;
                            }
                            // Example: data with cost 10 opens the dialog showing 10; data with a
                            // name and no cost reports the check as already done.
                            Integer cost = data.getInteger("cost");
                            String name = data.getString("name");
                            if (cost != null) {
                                showCostDialog(cost);
                            } else if (!StringUtil.isNullorEmpty(name)) {
                                showMsg("您已完成高级认证");
                            }
                        }
                    }
            );
        } catch (IOException err) {
            AlertUtils.showAlert(getActivity(), "网络错误！");
        }
    }

    /**
     * Second step, run after the password is entered: sends uid, token, the password and the
     * device meta info from ZIMFacade.getMetaInfos. The reply must carry both an id and a
     * non-empty certifyId; if either is missing, the flow stops with an alert before the face
     * screen opens.
     */
    private void onInitFaceVerify(String pwd) {
        try {
            String metainfo = ZIMFacade.getMetaInfos(getContext());
            HttpUtils.post(ApiService.EXCHANGE_BASE_URL + "/api/verify/init",
                    new FormBody.Builder()
                            .add("uid", AppConfig.getUid())
                            .add("ticket", AppConfig.getToken())
                            .add("pwd", pwd)
                            .add("MetaInfo", metainfo)
                            .build(),
                    new HttpUtils.CallBack() {
                        @Override
                        public void onRequestComplete(JSONObject response) {
                            if (response == null) {
                                showMsg("网络错误");
                                return;
                            }
                            String error = response.getString("message");
                            if (!StringUtil.isNullorEmpty(error)) {
                                showMsg(error);
                                return;
                            }
                            JSONObject data = response.getJSONObject("data");
                            if (data == null) {
                                showMsg("网络错误");
                                return;
                            }
                            Integer id = data.getInteger("id");
                            String certifyId = data.getString("certifyId");
                            if (id == null || StringUtil.isNullorEmpty(certifyId)) {
                                showMsg("网络错误");
                                return;
                            }
                            verify(id, certifyId);
                        }
                    }
            );
        } catch (IOException err) {
            AlertUtils.showAlert(getActivity(), "网络错误！");
        }
    }

    /**
     * Creates a facade for the current activity and starts verification with the server's
     * certifyId. The callback ignores the ZIMResponse content, so every outcome goes on to
     * verifyCallback, where the server reports the result. The facade is passed along so it can be
     * destroyed after that reply.
     */
    private void verify(Integer id, String certifyId) {
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(getActivity());
        zimFacade.verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse res) {
                verifyCallback(id, zimFacade);
                return false;
            }
        });
    }

    /**
     * Final step: sends the record id from the init reply together with uid and token. The facade
     * is destroyed as soon as any reply arrives, null or not.
     */
    private void verifyCallback(Integer id, ZIMFacade zimFacade) {
        try {
            HttpUtils.post(ApiService.EXCHANGE_BASE_URL + "/api/verify/callback",
                    new FormBody.Builder()
                            .add("id", "" + id)
                            .add("uid", AppConfig.getUid())
                            .add("ticket", AppConfig.getToken())
                            .build(),
                    new HttpUtils.CallBack() {
                        @Override
                        public void onRequestComplete(JSONObject response) {
                            zimFacade.destroy();
                            if (response == null) {
                                showMsg("网络错误");
                                return;
                            }
                            // For any non-null reply, the token check and the profile reload it
                            // triggers run before the message is checked, so the header reloads
                            // even when the server reports an error.
                            mPresenter.doToken();
                            String error = response.getString("message");
                            if (!StringUtil.isNullorEmpty(error)) {
                                showMsg(error);
                                return;
                            }
                            JSONObject data = response.getJSONObject("data");
                            if (data == null) {
                                showMsg("认证失败");
                                return;
                            }
                            // Success is judged only by a non-empty name in data; a data object
                            // without one is reported as a failure.
                            String name = data.getString("name");
                            if (StringUtil.isNullorEmpty(name)) {
                                showMsg("认证失败");
                                return;
                            }
                            showMsg("您已完成高级认证");
                        }
                    }
            );
        } catch (IOException err) {
            AlertUtils.showAlert(getActivity(), "网络错误！");
        }
    }

    /**
     * Called from the HTTP callback in onFaceVerify, so the confirm alert is posted to the UI
     * thread. The cost number appears in the message, and confirming opens the password dialog.
     */
    private void showCostDialog(final Integer cost) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertUtils.showAlert(getActivity(), "高级认证需要 " + String.valueOf(cost) + " 元宝工本费，是否确认继续？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showPwdDialog();
                            }
                        }
                );
            }
        });
    }

    /**
     * The positive button gets null in the builder, and its real listener is attached after
     * show(), because getButton returns the button only once the dialog is shown. A listener
     * attached this way does not dismiss the dialog, so an empty password leaves it open with an
     * alert.
     */
    private void showPwdDialog() {
        final EditText pwd = new EditText(this.getContext());
        final AlertDialog dialog = new AlertDialog.Builder(this.getContext())
                .setTitle("请输入支付密码")
                .setView(pwd)
                .setNegativeButton("取消", null)
                .setPositiveButton("继续", null)
                .show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwdText = pwd.getText().toString();
                if (StringUtil.isNullorEmpty(pwdText)) {
                    AlertUtils.showAlert(getActivity(), "请输入支付密码");
                    return;
                }
                // The dialog is closed before the init request is sent, so the same password
                // cannot be submitted again from it.
                dialog.dismiss();
                onInitFaceVerify(pwdText);
            }
        });
    }

    /**
     * Called from HTTP callbacks. Posting through runOnUiThread lets it run from any thread, and
     * the activity is read once so the runnable uses the same instance that passed the null check.
     */
    protected void showMsg(final String message) {
        // a screen already left shows nothing
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertUtils.showAlert(activity, message);
            }
        });
    }
}
