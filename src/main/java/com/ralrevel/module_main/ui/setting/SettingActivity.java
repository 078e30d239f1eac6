/*
 * Settings screen that shows the cache size and app version and keeps three on/off preferences in
 * checkboxes. It routes taps to account security, cache clearing, logout or one of two document
 * pages. Checkbox changes are written straight to PreferenceUtil under the same keys initData
 * reads back, so the boxes show the saved state on the next visit. Login state is judged only by
 * AppConfig.getToken() being non-null. Logout clears the token, the uid and the stored login
 * records, then closes the screen.
 */
package com.ralrevel.module_main.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.CacheUtil;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.ui.login.LoginActivity;

@Route(path = "/setting/SettingActivity")
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Labels: an account-security entry, a cache size readout and a version readout; only the
     * first is clickable.
     */
    private AppCompatTextView main_setting_accountSecurity,
            main_setting_cacheSize, main_setting_versionCode;
    //消息推送
    private AppCompatCheckBox main_setting_pushNews,
            //下载后自动安装
            main_setting_downloadAutoInstall,
            //安装包后自动删除
            main_setting_installRemovePackage;
    //清除缓存
    private RelativeLayout main_setting_clearCache;
    private AppCompatButton main_setting_exit;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_setting;
    }

    @Override
    protected void initView() {
        //账户安全
        main_setting_accountSecurity = findViewById(R.id.main_setting_accountSecurity);
        //消息推送
        main_setting_pushNews = findViewById(R.id.main_setting_pushNews);
        //下载后自动安装
        main_setting_downloadAutoInstall = findViewById(R.id.main_setting_downloadAutoInstall);
        //安装包后自动删除
        main_setting_installRemovePackage = findViewById(R.id.main_setting_installRemovePackage);
        //清除缓存
        main_setting_clearCache = findViewById(R.id.main_setting_clearCache);
        //缓存大小
        main_setting_cacheSize = findViewById(R.id.main_setting_cacheSize);
        //版本号
        main_setting_versionCode = findViewById(R.id.main_setting_versionCode);
        //退出
        main_setting_exit = findViewById(R.id.main_setting_exit);
        //账户安全
        main_setting_accountSecurity.setOnClickListener(this);
        //清除缓存
        main_setting_clearCache.setOnClickListener(this);
        //退出
        main_setting_exit.setOnClickListener(this);
        //消息推送
        main_setting_pushNews.setOnCheckedChangeListener(this);
        // Both rows open YinsiActivity. The second one passes type 1, which makes it load the
        // other bundled page.
        findViewById(R.id.main_setting_yinsi).setOnClickListener(this);
        findViewById(R.id.main_setting_pingtai).setOnClickListener(this);
        //下载后自动安装
        main_setting_downloadAutoInstall.setOnCheckedChangeListener(this);
        main_setting_installRemovePackage.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.main_setting);
        //获取缓存大小
        String size = CacheUtil.getTotalCacheSize(mContext);
        main_setting_cacheSize.setText(size);
        // Shown as "V" followed by the version name, for example "V1.2.0".
        main_setting_versionCode.setText(String.format("V%s", DeviceUtil.getVersionName()));
        //是否开启消息推送
        boolean isPush = PreferenceUtil.getBoolean(mContext, "isOpenPush");
        //下载后是否自动安装
        boolean isAutoInstall = PreferenceUtil.getBoolean(mContext, "isOpenAutoInstall");
        //安装完自动删除安装包
        boolean isOpenInstallRemoveP = PreferenceUtil.getBoolean(mContext, "isOpenInstallRemove");
        //赋值
        main_setting_pushNews.setChecked(isPush);
        main_setting_downloadAutoInstall.setChecked(isAutoInstall);
        main_setting_installRemovePackage.setChecked(isOpenInstallRemoveP);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_setting_accountSecurity) {//账户安全
            // Account security needs a session, so a null token sends the user to LoginActivity
            // instead.
            if (AppConfig.getToken() != null) {
                readyGo(AccountSecurityActivity.class);
            } else {
                readyGo(LoginActivity.class);
            }
        } else if (id == R.id.main_setting_clearCache) {//清除缓存
            clearCache();
        } else if (id == R.id.main_setting_exit) {//退出登录
            // Logout is offered only when a token exists; otherwise a toast says the user is not
            // logged in.
            if (AppConfig.getToken() != null) {
                exitLogin();
            } else {
                ToastUtils.showToast(mContext, "您还没有登录哦~");
            }
        } else if (id == R.id.main_setting_yinsi) {
            readyGo(YinsiActivity.class);
        } else if (id == R.id.main_setting_pingtai) {
            Bundle bundle = new Bundle();
            // YinsiActivity treats any value other than 0 as the second page; with no bundle it
            // falls back to type 0.
            bundle.putInt("type", 1);
            readyGo(YinsiActivity.class, bundle);
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // The dialog cannot be dismissed by touching outside it or by the back button, so the user
        // must pick cancel or confirm.
        CustomDialog cleanDialog = new CustomDialog(mContext, R.layout.main_setting_clear_cache);
        cleanDialog.show();
        cleanDialog.setGravity(Gravity.CENTER);
        cleanDialog.setCanceledOnTouchOutside(false);
        cleanDialog.setCancelable(false);
        cleanDialog.findViewById(R.id.main_setting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanDialog.dismiss();
            }
        });
        cleanDialog.findViewById(R.id.main_setting_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanDialog.dismiss();
                CacheUtil.clearAllCache(mContext);
                // The label is set to "0KB" directly rather than being measured again after
                // clearing.
                main_setting_cacheSize.setText("0KB");
            }
        });
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        // Same non-dismissable dialog pattern as clearCache, with its own layout but the same
        // cancel and confirm button ids.
        CustomDialog loginDialog = new CustomDialog(mContext, R.layout.main_setting_exit_login);
        loginDialog.show();
        loginDialog.setGravity(Gravity.CENTER);
        loginDialog.setCanceledOnTouchOutside(false);
        loginDialog.setCancelable(false);
        loginDialog.findViewById(R.id.main_setting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });
        loginDialog.findViewById(R.id.main_setting_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                // Once the token and uid are null, the getToken checks in onClick treat the user
                // as logged out. The stored login records are removed as well.
                AppConfig.setToken(null);
                AppConfig.setUid(null);
                LoginConfigUtil.deleteAll();
                finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each checkbox maps to exactly one preference key; the new checked state is stored as is.
        if (buttonView.getId() == R.id.main_setting_pushNews) {
            PreferenceUtil.putBoolean(mContext, "isOpenPush", isChecked);
        } else if (buttonView.getId() == R.id.main_setting_downloadAutoInstall) {
            PreferenceUtil.putBoolean(mContext, "isOpenAutoInstall", isChecked);
        } else if (buttonView.getId() == R.id.main_setting_installRemovePackage) {
            PreferenceUtil.putBoolean(mContext, "isOpenInstallRemove", isChecked);
        }
    }


}
