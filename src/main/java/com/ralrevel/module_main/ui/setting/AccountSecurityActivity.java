/*
 * Account-security settings screen with five rows: change password, pay password, security phone,
 * security email and security question. Each row opens its own activity through readyGo, and the
 * rows share one click handler that branches on the view id. Layout and views are set up in
 * initView, while the status bar and title are set in initData.
 */
package com.ralrevel.module_main.ui.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_main.R;

public class AccountSecurityActivity extends BaseActivity {

    /**
     * The activity is the click listener for all five rows.
     */
    private AppCompatTextView main_security_updatePassword;
    private AppCompatTextView main_security_payPassword;
    private AppCompatTextView main_security_secretGuardPhone;
    private AppCompatTextView main_security_secretGuardEmail;
    private AppCompatTextView main_security_secretGuardQuestion;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_account_security;
    }

    @Override
    protected void initView() {
        main_security_updatePassword = findViewById(R.id.main_security_updatePassword);
        main_security_payPassword = findViewById(R.id.main_security_payPassword);
        main_security_secretGuardPhone = findViewById(R.id.main_security_secretGuardPhone);
        main_security_secretGuardEmail = findViewById(R.id.main_security_secretGuardEmail);
        main_security_secretGuardQuestion = findViewById(R.id.main_security_secretGuardQuestion);

        main_security_updatePassword.setOnClickListener(this);
        main_security_payPassword.setOnClickListener(this);
        main_security_secretGuardPhone.setOnClickListener(this);
        main_security_secretGuardEmail.setOnClickListener(this);
        main_security_secretGuardQuestion.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The status bar and the title string are set here, after the views are bound.
        initStatusBar(true);
        setTitles(R.string.accountSecurity);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids outside these five rows fall through every
        // branch and open nothing.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_security_updatePassword) {  //修改密码
            readyGo(UpdatePasswordActivity.class);
        } else if (id == R.id.main_security_payPassword) {  //支付密码
            readyGo(PayPasswordActivity.class);
        } else if (id == R.id.main_security_secretGuardPhone) {  //密保手机
            readyGo(SecretGuardPhonePhoneActivity.class);
        } else if (id == R.id.main_security_secretGuardEmail) {  //密保邮箱
            readyGo(SecretGuardEmailActivity.class);
        } else if (id == R.id.main_security_secretGuardQuestion) {  //密保问题
            readyGo(SecretGuardQuestionActivity.class);
        }
    }

}
