/*
 * Password change form. It checks, in order, the old password, the new password entered twice, and
 * an image captcha, then sends the old and new passwords to the presenter. On success it clears
 * the session, opens LoginActivity, closes any AccountSecurityActivity and finishes itself. On
 * failure it only toasts the message. The new password is kept in a field between onClick and the
 * success callback, so it can be saved when the user chose that at login.
 */
package com.ralrevel.module_main.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.base.BaseAppManager;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.UpdatePasswordPresenter;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.view.UpdatePasswordView;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter, MainModel> implements UpdatePasswordView {
    //原密码
    private EditText main_update_old_password,
            //新密码
            main_update_new_password,
            //再次输入新密码
            main_update_again_password,
            //验证码
            main_update_et_code;
    //图片验证码
    private AppCompatImageView main_update_iv_code;
    //确定修改
    private AppCompatTextView main_update_password_sure;

    /**
     * imgCode is the lowercased text of the captcha on screen. password is set in onClick and read
     * later in updatePasswordSuccess.
     */
    private String imgCode, password;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_update_password;
    }

    @Override
    protected void initView() {
        //原密码
        main_update_old_password = findViewById(R.id.main_update_old_password);
        //新密码
        main_update_new_password = findViewById(R.id.main_update_new_password);
        //再次输入新密码
        main_update_again_password = findViewById(R.id.main_update_again_password);
        //验证码
        main_update_et_code = findViewById(R.id.main_update_et_code);
        //图片验证码
        main_update_iv_code = findViewById(R.id.main_update_iv_code);
        //确定修改
        main_update_password_sure = findViewById(R.id.main_update_password_sure);

        main_update_iv_code.setOnClickListener(this);
        main_update_password_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.updatePassword);
        main_update_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        // Read right after the bitmap is drawn and stored lowercase, so the typed code matches
        // regardless of case.
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_update_iv_code) {
            main_update_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        } else if (id == R.id.main_update_password_sure) {
            // The checks run in order and the first failure toasts and returns, so at most one
            // message appears per tap.
            String oldPassword = main_update_old_password.getText().toString().trim();
            if (MyUtil.isEmpty(oldPassword)) {
                ToastUtils.showToast(mContext, "请输入原密码");
                return;
            }
            password = main_update_new_password.getText().toString().trim();
            if (MyUtil.isEmpty(password)) {
                ToastUtils.showToast(mContext, "请输入新密码");
                return;
            }
            String againPassword = main_update_again_password.getText().toString().trim();
            if (MyUtil.isEmpty(againPassword)) {
                ToastUtils.showToast(mContext, "请再次输入新密码");
                return;
            }
            // Compared after trimming, so "abc " and "abc" count as equal.
            if (!password.equals(againPassword)) {
                ToastUtils.showToast(mContext, "输入密码不一致");
                return;
            }

            String code = main_update_et_code.getText().toString().trim().toLowerCase();
            if (MyUtil.isEmpty(code)) {
                Toast.makeText(mContext, "请输入图片验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // A mismatch sends no request and keeps the same image, so the user can retry against
            // it.
            if (!code.equals(imgCode)) {
                Toast.makeText(mContext, "图片验证码有误", Toast.LENGTH_SHORT).show();
                return;
            }

            mPresenter.updatePassword(oldPassword, password);

        }
    }

    @Override
    public void updatePasswordSuccess(Object result) {
        ToastUtils.showToast(mContext, "密码修改成功，请重新登录");
        // kept only for a user who chose to save the password at login
        PreferenceUtil.putString(mContext, "password", PreferenceUtil.getBoolean(mContext, "isSavePassword") ? password : "");
        // The session is cleared because the user must log in again with the new password.
        AppConfig.setToken(null);
        AppConfig.setUid(null);
        LoginConfigUtil.deleteAll();

        readyGo(LoginActivity.class);
        // AccountSecurityActivity is closed too, so going back from the login screen does not
        // return to a screen that expects the cleared session.
        BaseAppManager.getInstance().finishActivity(AccountSecurityActivity.class);
        finish();
    }

    @Override
    public void updatePasswordFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
