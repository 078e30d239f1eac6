/*
 * Runs the login screen, which supports account-and-password login and third-party login through
 * QQ, WeChat and Weibo, all driven through the presenter and its view callbacks. initData restores
 * saved credentials and asks for the third-party configuration. getThirdLoginInfoSuccess then
 * stores the app ids, sets up each SDK and shows only the enabled buttons. A password login runs
 * doLogin, doLoginSuccess, doToken, doTokenSuccess, getUserInfo and getUserInfoSuccess, which
 * saves the profile and finishes. A third-party login derives an account from the platform id and
 * calls checkAccount. That ends in doLogin for a known account or in doRegister on code "23", and
 * both rejoin the doToken chain. The fields account, password and token carry state between these
 * asynchronous callbacks.
 */
package com.ralrevel.module_main.ui.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.PlatformConfig;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.LoginPresenter;
import com.ralrevel.module_main.view.LoginView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter, MainModel> implements LoginView {

    private ImageView main_login_close;
    private TextView main_register;
    private EditText main_login_account;
    private EditText main_login_password;
    private CheckBox main_login_save_password;
    private TextView main_login_forget_password;
    private TextView main_login;
    private LinearLayout main_login_third_layout;
    private ImageView main_login_qq;
    private ImageView main_login_weChat;
    private ImageView main_login_weibo;

    /**
     * SDK handles are created only in getThirdLoginInfoSuccess, and only for platforms whose state
     * is "1", so they stay null until that response arrives. mIUiListener is kept so
     * onActivityResult can pass it to Tencent.onActivityResultData.
     */
    private IWXAPI mWxApi;
    private Tencent mTencent;
    private SsoHandler mSsoHandler;
    private BaseUiListener mIUiListener;

    /**
     * Shared across every login path: doTokenSuccess writes account and password to preferences,
     * so each path sets them before doToken is called.
     */
    private String account;
    private String password;
    /**
     * Filled by getThirdLoginInfoSuccess and reused when the WeChat click has to create mWxApi
     * itself.
     */
    private String weChatAppId;
    private String token;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_login;
    }

    @Override
    protected void initView() {
        main_login_close = findViewById(R.id.main_login_close);
        main_register = findViewById(R.id.main_register);
        main_login_account = findViewById(R.id.main_login_account);
        main_login_password = findViewById(R.id.main_login_password);
        main_login_save_password = findViewById(R.id.main_login_save_password);
        main_login_forget_password = findViewById(R.id.main_login_forget_password);
        main_login = findViewById(R.id.main_login);
        main_login_third_layout = findViewById(R.id.main_login_third_layout);
        main_login_qq = findViewById(R.id.main_login_qq);
        main_login_weChat = findViewById(R.id.main_login_weChat);
        main_login_weibo = findViewById(R.id.main_login_weibo);

        main_login_close.setOnClickListener(this);
        main_register.setOnClickListener(this);
        main_login_forget_password.setOnClickListener(this);
        main_login.setOnClickListener(this);
        main_login_qq.setOnClickListener(this);
        main_login_weChat.setOnClickListener(this);
        main_login_weibo.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(true);
        EventBusUtils.register(this);
        // doTokenSuccess writes an empty password when the checkbox is unchecked, so in that case
        // the password field is restored empty.
        boolean isSavePassword = PreferenceUtil.getBoolean(mContext, "isSavePassword");
        account = PreferenceUtil.getString(mContext, "account");
        password = PreferenceUtil.getString(mContext, "password");
        main_login_save_password.setChecked(isSavePassword);
        main_login_account.setText(account);
        main_login_password.setText(password);

        // The third-party buttons and SDK handles are configured only when this call answers
        // through getThirdLoginInfoSuccess.
        mPresenter.getThirdLoginInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_login_close) {
            finish();
        } else if (id == R.id.main_register) {
            // Request code 0x1000 is matched in onActivityResult together with result code 0x10000
            // to take over the token produced by registration.
            readyGoForResult(RegisterActivity.class, 0x1000);
        } else if (id == R.id.main_login_forget_password) {
            readyGo(ForgetPasswordActivity.class);
        } else if (id == R.id.main_login) {
            // Input is trimmed, so "  bob " becomes "bob", and a value that is empty after
            // trimming stops with a toast and sends no request.
            account = main_login_account.getText().toString().trim();
            if (MyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext, "请输入账号");
                return;
            }
            password = main_login_password.getText().toString().trim();
            if (MyUtil.isEmpty(password)) {
                ToastUtils.showToast(mContext, "请输入密码");
                return;
            }
            // The loading dialog stays up across the whole doLogin, doToken and getUserInfo chain
            // until a fail callback or getUserInfoSuccess dismisses it.
            LoadingDialog.showLoading(mContext, "登录中...");
            mPresenter.doLogin(account, password, "");
        } else if (id == R.id.main_login_qq) {
            // Each third-party click reloads the static ApiService.PID from preferences. When it
            // equals this literal, the click returns without any message; the WeChat and Weibo
            // branches repeat the same check.
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            if (ApiService.PID.equals("52xinyou")) {
                return;
            }
            // A fresh listener is created per click and stored in the field, so the later
            // onActivityResult routes the QQ result to this same instance.
            mIUiListener = new BaseUiListener();
            mTencent.login(LoginActivity.this, "all", mIUiListener);
            //all表示获取所有权限
        } else if (id == R.id.main_login_weChat) {
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            if (ApiService.PID.equals("52xinyou")) {
                return;
            }
            // The installation check runs only when mWxApi already exists. When it is null, it is
            // created here from weChatAppId and the request is sent without that check.
            if (mWxApi != null && !mWxApi.isWXAppInstalled()) {
                ToastUtils.showToast(mContext, "您还未安装微信");
                return;
            }
            if (mWxApi == null) {
                mWxApi = WXAPIFactory.createWXAPI(getApplication(), weChatAppId, true);
            }
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for user-info scope. The state string is sent with the request
            // and comes back with the platform's response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
        } else if (id == R.id.main_login_weibo) {
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            if (ApiService.PID.equals("52xinyou")) {
                return;
            }
            if (!WbSdk.isWbInstall(LoginActivity.this)) {
                ToastUtils.showToast(LoginActivity.this, "您还没有安装微博");
                return;
            }
            // With a null mSsoHandler, which is the case when Weibo is disabled or its app id is
            // empty, the click does nothing after the install check.
            if (mSsoHandler != null) {
                mSsoHandler.authorize(new SelfWbAuthListener());
            }
        }
    }

    /**
     * Delivered on the main thread; event code 0x1 carries an account string in its data, which
     * goes to checkAccount and so continues to login or registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        if (event.getCode() == 0x1) {//接收到用户信息，检查用户账号绑定状态
            account = ((String) event.getData());
            mPresenter.checkAccount(account);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus no longer holds this finished
        // activity.
        EventBusUtils.unregister(this);
    }

    @Override
    public void getThirdLoginInfoSuccess(ThirdLoginBean bean) {
        String qqAppId = bean.getQqappid();
        String qqSecret = bean.getQqsecret();
        String qqState = bean.getQqstate();
        weChatAppId = bean.getWechatappid();
        String weChatSecret = bean.getWechatsecret();
        String weChatState = bean.getWechatstate();
        String weBoAppId = bean.getSappid();
        String weBoSecret = bean.getSsecret();
        String weBoState = bean.getSstate();

        PreferenceUtil.putString(mContext, "qqappid", qqAppId);
        PreferenceUtil.putString(mContext, "qqappkey", qqSecret);

        PreferenceUtil.putString(mContext, "wxappid", weChatAppId);
        PreferenceUtil.putString(mContext, "wxsecret", weChatSecret);

        PreferenceUtil.putString(mContext, "sinappid", weBoAppId);
        PreferenceUtil.putString(mContext, "sinappkey", weBoSecret);

        Constants.QQ_APPID = qqAppId;
        Constants.WX_APPID = weChatAppId;
        Constants.WB_APPID = weBoAppId;

        PlatformConfig.setQQZone(qqAppId, qqSecret);
        PlatformConfig.setWeixin(weChatAppId, weChatSecret);
        PlatformConfig.setSinaWeibo(weBoAppId, weBoSecret, "https://api.weibo.com/oauth2/default.html");

        // For example, qqState "1" shows the QQ button and creates mTencent, while "0", null or
        // any other value hides it and leaves mTencent unset.
        if ("1".equals(qqState)) {
            main_login_qq.setVisibility(View.VISIBLE);
            mTencent = Tencent.createInstance(qqAppId, mContext.getApplicationContext());
        } else {
            main_login_qq.setVisibility(View.GONE);
        }
        if ("1".equals(weChatState)) {
            main_login_weChat.setVisibility(View.VISIBLE);
            mWxApi = WXAPIFactory.createWXAPI(mContext, weChatAppId, true);
            mWxApi.registerApp(weChatAppId);
        } else {
            main_login_weChat.setVisibility(View.GONE);
        }

        if ("1".equals(weBoState)) {
            main_login_weibo.setVisibility(View.VISIBLE);
            // The Weibo button can be visible with an empty app id, and in that case no SsoHandler
            // is created.
            if (!MyUtil.isEmpty(weBoAppId)) {
                AuthInfo authInfo = new AuthInfo(mContext, weBoAppId, "https://api.weibo.com/oauth2/default.html", null);
                WbSdk.install(LoginActivity.this, authInfo);
                mSsoHandler = new SsoHandler(LoginActivity.this);
            }
        } else {
            main_login_weibo.setVisibility(View.GONE);
        }

        // The whole third-party row is hidden only when all three buttons ended up GONE.
        if (main_login_qq.getVisibility() == View.GONE && main_login_weChat.getVisibility() == View.GONE
                && main_login_weibo.getVisibility() == View.GONE) {
            main_login_third_layout.setVisibility(View.GONE);
        } else {
            main_login_third_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getThirdLoginInfoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void checkAccountSuccess(CheckAccountBean bean) {
        //接收到用户信息，如果在系统中已经注册，那么就直接登录
        account = bean.getUname();
        password = bean.getUname();
        LoadingDialog.showLoading(mContext, "登录中...");
        mPresenter.doLogin(account, password, "");
    }

    @Override
    public void checkAccountFail(String msg, String code) {
        //接收到用户信息，如果在系统中没有注册，那么就直接注册
        if ("23".equals(code)) {
            password = account;
            mPresenter.doRegister(account, password, "bind","","","","");
        } else {
            ToastUtils.showToast(mContext, msg);
        }
    }

    @Override
    public void doLoginSuccess(String token) {
        // Kept so doTokenSuccess can store it in AppConfig once the token is confirmed.
        this.token = token;
        mPresenter.doToken(token);
    }

    @Override
    public void doLoginFail(String msg) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void doTokenSuccess(TokenBean bean) {
        // The account is always remembered. The password is saved only when the checkbox is
        // checked and is otherwise overwritten with an empty string, keeping the flag in step.
        // isFcm becomes true only for the value 1, and getUserInfo is requested last.
        PreferenceUtil.putString(mContext, "account", account);
        if (main_login_save_password.isChecked()) {
            PreferenceUtil.putString(mContext, "password", password);
            PreferenceUtil.putBoolean(mContext, "isSavePassword", true);
        } else {
            PreferenceUtil.putString(mContext, "password", "");
            PreferenceUtil.putBoolean(mContext, "isSavePassword", false);
        }
        AppConfig.setUid(bean.getUid());
        AppConfig.setToken(token);
        if (bean.getIsFcm() == 1) {
            AppConfig.setIsFcm(true);
        } else {
            AppConfig.setIsFcm(false);
        }
        mPresenter.getUserInfo();
    }

    @Override
    public void doTokenFail(String msg) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {
        // Copies the profile into AppConfig: svip_state 1 maps to true and any other value to
        // false, and paypwd "1" maps to true. saveDataDB persists the result before the screen
        // finishes.
        LoadingDialog.dismissLoading();
        AppConfig.setNickName(bean.getData().getXy_nickname());
        AppConfig.setHeaderImg(bean.getData().getXy_userface());
        AppConfig.setSex(bean.getData().getXy_sex());
        AppConfig.setAge(bean.getData().getXy_age());
        AppConfig.setBirthday(bean.getData().getXy_birthday());
        AppConfig.setWeChat(bean.getData().getXy_wechat());
        AppConfig.setQq(bean.getData().getXy_qq());
        AppConfig.setEmail(bean.getData().getXy_email());
        AppConfig.setPhone(bean.getData().getXy_phone());
        AppConfig.setCity(bean.getData().getXy_city());
        AppConfig.setAddress(bean.getData().getXy_address());
        AppConfig.setVipLevel(bean.getData().getXy_level());
        AppConfig.setExp(bean.getData().getXy_exp());
        AppConfig.setCoin(bean.getData().getXy_coin());
        AppConfig.setIntegral(bean.getData().getXy_score());
        AppConfig.setCount(bean.getData().getXy_point());
        if (bean.getData().getXy_svip_state() == 1) {
            AppConfig.setIsStarVip(true);
        } else {
            AppConfig.setIsStarVip(false);
        }
        AppConfig.setStarVipEndDay(bean.getDaoqi());
        if (bean.getData().getXy_paypwd().equals("1")) {
            AppConfig.setIsPayPwd(true);
        } else {
            AppConfig.setIsPayPwd(false);
        }
        LoginConfigUtil.saveDataDB();
        finish();
    }

    @Override
    public void getUserInfoFail(String msg) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void doRegisterSuccess(String token) {
        // A registration token follows the same doToken path as a login token.
        this.token = token;
        mPresenter.doToken(token);
    }

    @Override
    public void doRegisterFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration hands back token, account and password, so the flow goes straight to
        // doToken and skips doLogin. If data is null nothing happens.
        if (requestCode == 0x1000 && resultCode == 0x10000) {
            if (data != null) {
                token = data.getStringExtra("token");
                account = data.getStringExtra("account");
                password = data.getStringExtra("password");
                mPresenter.doToken(token);
            }
        } else if (requestCode == 11101) {//QQ登录的请求码
            // Any request code other than the registration code and the QQ code is passed to the
            // Weibo SSO handler, if one exists.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        } else {
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Receives the QQ authorization result on the activity, so it can write the account field and
     * call the presenter directly.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            JSONObject object = (JSONObject) response;
            try {
                // The account is the MD516 hash of "qq" plus the openid, so the same QQ user
                // always maps to the same account. A missing openid ends in a printed
                // JSONException and the flow stops without a toast.
                String openId = object.getString("openid");
                account = MD5Tools.MD516("qq" + openId);
                mPresenter.checkAccount(account);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(mContext, "授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(mContext, "授权取消");
        }
    }

    /**
     * Handles the Weibo authorization result in the same way as BaseUiListener does for QQ.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            String openId = token.getUid();
            // The "wb" prefix keeps Weibo ids apart from QQ ids that hash under "qq", so the same
            // raw id on the two platforms yields different accounts.
            account = MD5Tools.MD516("wb" + openId);
            mPresenter.checkAccount(account);
        }

        @Override
        public void cancel() {
            ToastUtils.showToast(mContext, "授权取消");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtils.showToast(mContext, "授权失败");
        }
    }
}
