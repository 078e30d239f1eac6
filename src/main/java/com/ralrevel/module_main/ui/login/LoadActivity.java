/*
 * Splash screen that loads the connection settings, resolves the service domains, restores a saved
 * login and then moves on to MainActivity. initData fills the static ApiService fields (from the
 * assets config file or from preferences), checks the network and requests storage permissions,
 * then asks the presenter for all services. getAllServiceSuccess sets the per-service domains,
 * copies the first stored LoginConfig into AppConfig and requests the function and box configs.
 * getBoxConfigSuccess caches the banner, shows the skip text and starts a three-second MyTimer
 * that ends by clicking skip itself.
 */
package com.ralrevel.module_main.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.FileUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.AssetsConfig;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.FuncConfigBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.LoadPresenter;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.view.LoadView;

import java.util.List;

public class LoadActivity extends BaseActivity<LoadPresenter, MainModel> implements LoadView {


    private ImageView main_load_img;
    private TextView tv_skip;
    /**
     * Banner URL cached by getBoxConfigSuccess on an earlier run, so a newly fetched banner
     * appears only on the next launch.
     */
    private String banner;
    /**
     * Stays null until the box config arrives; onDestroy checks for null before cancelling it.
     */
    private MyTimer myTimer;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_load;
    }

    @Override
    protected void initView() {
        main_load_img = findViewById(R.id.main_load_img);
        tv_skip = findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(this);
        banner = PreferenceUtil.getString(mContext, "main_load_img_banner");
        // With no cached banner, the default mipmap is used directly. With a cached banner, the
        // default is passed to GlideUtils alongside the URL.
        if (MyUtil.isNoEmpty(banner)) {
            GlideUtils.setBigImage(main_load_img, R.mipmap.common_icon_banner_default, banner);
        }else{
            main_load_img.setImageResource(R.mipmap.common_icon_banner_default);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);
        // No built-in base url: read the box configuration from the assets file
        if (MyUtil.isEmpty("")) {
            String config = FileUtils.redAssetFile(mContext, "xxy_box.txt");
            // An empty or unreadable asset leaves no base URL to call, so the screen shows a toast
            // and closes. The return stops the network check and permission request from running.
            if (MyUtil.isEmpty(config)) {
                ToastUtils.showToast(mContext,"配置文件异常，请联系客服!");
                finish();
                return;
            } else {
                // Gson throws on malformed JSON, and nothing here catches it. Every field is
                // copied both into ApiService, for this process, and into preferences, for later
                // reads.
                final AssetsConfig assetsConfig = new Gson().fromJson(config, AssetsConfig.class);
                ApiService.BASE_URL = assetsConfig.getUrl();
                ApiService.PID = assetsConfig.getPid();
                ApiService.KEY = assetsConfig.getKey();
                ApiService.SOURCE_ID = assetsConfig.getSourceId();
                ApiService.BOX_NAME = assetsConfig.getBoxName();
                ApiService.PACKAGE_ID = assetsConfig.getPackageId();
                ApiService.INSTALL_ID = assetsConfig.getInstallId();
                ApiService.CHANNEL_ID = assetsConfig.getChannelId();
                PreferenceUtil.putString(mContext, "baseUrl", assetsConfig.getUrl());
                PreferenceUtil.putString(mContext, "pid", assetsConfig.getPid());
                PreferenceUtil.putString(mContext, "key", assetsConfig.getKey());
                PreferenceUtil.putString(mContext, "sourceId", assetsConfig.getSourceId());
                PreferenceUtil.putString(mContext, "boxName", assetsConfig.getBoxName());
                PreferenceUtil.putString(mContext, "packageId", assetsConfig.getPackageId());
                PreferenceUtil.putString(mContext, "installId", assetsConfig.getInstallId());
                PreferenceUtil.putString(mContext, "channelId", assetsConfig.getChannelId());
            }
        } else {
            ApiService.BASE_URL = "" + "/api/m/";
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            ApiService.KEY = PreferenceUtil.getString(mContext, "key");
            ApiService.SOURCE_ID = PreferenceUtil.getString(mContext, "sourceId");
            ApiService.BOX_NAME = PreferenceUtil.getString(mContext, "boxName");
            ApiService.PACKAGE_ID = PreferenceUtil.getString(mContext, "packageId");
            ApiService.INSTALL_ID = PreferenceUtil.getString(mContext, "installId");
            ApiService.CHANNEL_ID = PreferenceUtil.getString(mContext, "channelId");
        }
        // This check runs after the config load, so the ApiService fields are already set even
        // when the screen closes here for lack of network.
        if (!DeviceUtil.isNetworkAvailable()) {
            ToastUtils.showToast(mContext,"请先设置网络连接!");
            finish();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    mPresenter.getAllService();
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The timer's onFinish also reaches this path through callOnClick, so a manual tap and the
        // countdown both open MainActivity and close this screen.
        if (v.getId()==R.id.tv_skip){
            readyGo(MainActivity.class);
            finish();
        }
    }

    @Override
    public void getAllServiceSuccess(AllServiceBean allServiceBean) {
        ApiService.BOX_BASE_URL = allServiceBean.getBoxDomain();
        ApiService.VIP_BASE_URL = allServiceBean.getVipDomain();
        ApiService.WB_BASE_URL = allServiceBean.getCoinDomain();
        ApiService.BOWL_BASE_URL = allServiceBean.getBowlDomain();
        ApiService.SHARE_BASE_URL = allServiceBean.getShareDomain();
        ApiService.PLAY_BASE_URL = allServiceBean.getTryPlayDomain();
        ApiService.RECHARGE_BASE_URL = allServiceBean.getPayDomain();
        ApiService.SMALL_TRADE_BASE_URL = allServiceBean.getMTradeDomain();
        ApiService.EXCHANGE_BASE_URL = allServiceBean.getExchangeDomain();
        // The analysis domain may hold several hosts separated by "|". The pipe is escaped because
        // split takes a regex, and only the first host is kept. For example, "a.com|b.com" becomes
        // "a.com", and a value with no pipe is kept whole.
        ApiService.AnalysDomain = allServiceBean.getAnalysDomain().split("\\|")[0];
        // Only the first stored login row is used. If no rows are stored, AppConfig is left as it
        // was, so the user continues without a restored session.
        List<LoginConfig> loginConfigs = LoginConfigUtil.queryAll();
        if (!MyUtil.isEmpty(loginConfigs)) {
            AppConfig.setUid(String.valueOf(loginConfigs.get(0).getId()));
            AppConfig.setToken(loginConfigs.get(0).getToken());
            AppConfig.setNickName(loginConfigs.get(0).getNickName());
            AppConfig.setHeaderImg(loginConfigs.get(0).getHeaderImg());
            AppConfig.setSex(loginConfigs.get(0).getSex());
            AppConfig.setAge(loginConfigs.get(0).getAge());
            AppConfig.setBirthday(loginConfigs.get(0).getBirthday());
            AppConfig.setWeChat(loginConfigs.get(0).getWeChat());
            AppConfig.setQq(loginConfigs.get(0).getQq());
            AppConfig.setEmail(loginConfigs.get(0).getEmail());
            AppConfig.setPhone(loginConfigs.get(0).getPhone());
            AppConfig.setCity(loginConfigs.get(0).getCity());
            AppConfig.setAddress(loginConfigs.get(0).getAddress());
            AppConfig.setVipLevel(loginConfigs.get(0).getVipLevel());
            AppConfig.setExp(loginConfigs.get(0).getExp());
            AppConfig.setCoin(loginConfigs.get(0).getCoin());
            AppConfig.setIntegral(loginConfigs.get(0).getIntegral());
            AppConfig.setCount(loginConfigs.get(0).getCount());
            AppConfig.setIsFcm(loginConfigs.get(0).getIsFcm());
            AppConfig.setIsStarVip(loginConfigs.get(0).getIsStarVip());
            AppConfig.setStarVipEndDay(loginConfigs.get(0).getStarVipEndDay());
            AppConfig.setIsPayPwd(loginConfigs.get(0).getIsPayPwd());
        }
        Constants.QQ_APPID = PreferenceUtil.getString(mContext,"qqappid");
        Constants.WX_APPID = PreferenceUtil.getString(mContext,"wxappid");
        Constants.WB_APPID = PreferenceUtil.getString(mContext,"sinappid");
        // These two requests are made only from this success callback, so they need getAllService
        // to have succeeded first.
        mPresenter.getFuncConfig();
        mPresenter.getBoxConfig();
    }

    @Override
    public void getAllServiceFail(String msg) {
        // After this failure the function and box configs are never requested, so the skip text
        // and the countdown never appear.
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    public void getBoxConfigSuccess(BoxConfigBean boxConfigBean) {
        // The banner is stored only for the next start; the image already shown on this screen is
        // not reloaded.
        PreferenceUtil.putString(mContext, "main_load_img_banner", boxConfigBean.getBanner());
        tv_skip.setVisibility(View.VISIBLE);
        // The countdown runs for 3000 ms and ticks every 1000 ms; onTick writes the remaining
        // seconds into tv_skip.
        myTimer = new MyTimer(3000,1000);
        myTimer.start();
    }

    @Override
    public void getBoxConfigFail(String msg) {
        // With no box config, no timer starts, so leaving this screen depends on a tap on tv_skip.
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    public void getFuncConfigSuccess(List<FuncConfigBean> funcConfigBeans) {
        // Each entry matches at most one branch of the else-if chain. An "_IsOpen" key only
        // matches when its value is "1". With "ShopDomain_IsOpen" set to "0", no branch matches,
        // and the show flag is left as it was, because this loop only ever sets flags to true. If
        // a URL key appears twice, the later value overwrites the earlier one.
        for (int i = 0; i < funcConfigBeans.size(); i++) {
            if ("BbsDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowBbs(true);
            } else if ("BbsDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setBbsUrl(funcConfigBeans.get(i).getValue());
            } else if ("BowlDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowBowl(true);
            } else if ("BowlDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setBowlUrl(funcConfigBeans.get(i).getValue());
            } else if ("CoinDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowCoin(true);
            } else if ("CoinDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setCoinUrl(funcConfigBeans.get(i).getValue());
            } else if ("GiftDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowGift(true);
            } else if ("GiftDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setGiftUrl(funcConfigBeans.get(i).getValue());
            } else if ("LuckyDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowLucky(true);
            } else if ("LuckyDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setLuckyUrl(funcConfigBeans.get(i).getValue());
            } else if ("MTradeDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowSmallTrade(true);
            } else if ("MTradeDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setSmallTradeUrl(funcConfigBeans.get(i).getValue());
            } else if ("PlayDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowPlay(true);
            } else if ("PlayDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setPlayUrl(funcConfigBeans.get(i).getValue());
            } else if ("ShareDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowShare(true);
            } else if ("ShareDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setShareUrl(funcConfigBeans.get(i).getValue());
            } else if ("ShopDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowShop(true);
            } else if ("ShopDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setShopUrl(funcConfigBeans.get(i).getValue());
            } else if ("sys_svip_state".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowStarVip(true);
            } else if ("TradeDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowAccountTrade(true);
            } else if ("TradeDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setAccountTradeUrl(funcConfigBeans.get(i).getValue());
            }else if ("TreeDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowTree(true);
            }else if ("TreeDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setTreeUrl(funcConfigBeans.get(i).getValue());
            }else if ("TryPlayDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowTryPlay(true);
            }else if ("TryPlayDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setTryPlayUrl(funcConfigBeans.get(i).getValue());
            }
        }
    }

    @Override
    public void getFuncConfigFail(String msg) {
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending countdown callbacks, so onFinish cannot click tv_skip and
        // start MainActivity after this activity is destroyed. The timer is null if the box config
        // never arrived.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }

    /**
     * Inner class so it can reach tv_skip and the enclosing activity's click handling.
     */
    private class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2999 ms remaining shows as 2 seconds.
            tv_skip.setText(String.format("跳过(%ss)",String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // This runs the same handler as a user tap: it opens MainActivity and finishes this
            // screen. The cancel that follows has nothing left to stop, because the countdown has
            // already ended.
            tv_skip.callOnClick();
            myTimer.cancel();
        }
    }

}
