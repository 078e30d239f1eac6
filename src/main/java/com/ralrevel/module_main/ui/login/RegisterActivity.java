/*
 * Runs a sign-up screen that asks the presenter for server switches and then shows phone, account
 * or email registration, with optional picture captcha, real-name fields and one-tap quick
 * registration. The picture captcha is drawn locally and checked against imgCode.
 * Verification-code requests and the register call go through the presenter, which answers through
 * the RegisterView callbacks below. The fields regType, account, password and token are shared by
 * the click handlers, the mode dialog and those callbacks. doRegisterSuccess reads regType to
 * decide whether to show the generated credentials or hand the result straight back to the caller.
 */
package com.ralrevel.module_main.ui.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ScreenUtils;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.lib_common.utils.RandomUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.RegisterSwitchBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.RegisterPresenter;
import com.ralrevel.module_main.ui.setting.YinsiActivity;
import com.ralrevel.module_main.view.RegisterView;

import java.security.SecureRandom;

/**
 * ARouter registers the activity under this path, so other modules can open it by path without a
 * compile-time reference to the class.
 */
@Route(path = "/main/login/RegisterActivity")
public class RegisterActivity extends BaseActivity<RegisterPresenter, MainModel> implements RegisterView {

    private ImageView main_login_close, main_register_iv_code;
    private EditText main_register_et_phone, main_register_et_account, main_register_et_email, main_register_et_code, main_register_phone_et_code, main_register_email_et_code, main_register_name, main_register_idCard, main_register_password, main_register_again_password;
    private TextView main_register_phone_tv_code, main_register_email_tv_code, main_register_agreement, main_register, main_register_change, main_register_quick_account, main_register_quick_password, main_register_save_photo, main_register_finish;
    private EditText invisitCode;
    private LinearLayout main_register_code_layout, main_register_phone_code_layout, main_register_email_code_layout, main_register_agreement_layout, main_register_layout, main_register_quick_success_layout, main_register_quick_layout;
    private CheckBox main_register_agree;

    /**
     * Holds "phone", "acc", "mail" or "quick". It stays null until a switch enables a mode, and
     * checkRegisterInfo and PhoneMsg compare against these exact strings.
     */
    private String regType;//当前选中的注册方式
    /**
     * The countdown currently driving a send-code button, or null before the first successful
     * send; kept so it can be cancelled on resend and in onDestroy.
     */
    private PhoneMsg phoneMsg;
    /**
     * Each switch is the raw string from the server; only the exact value "on" enables a feature,
     * so null or any other value counts as off.
     */
    private String phoneSwitch;
    private String accSwitch;
    private String emailSwitch;
    private String quickSwitch;
    /**
     * Lower-cased text of the captcha image currently on screen; every captcha check compares the
     * lower-cased user input with it, so letter case is ignored.
     */
    private String imgCode;
    /**
     * checkRegisterInfo fills these from the form just before doRegister is called. For quick
     * registration the dialog fills account and password. The finish button and the quick success
     * screen read token, account and password afterwards.
     */
    private String token, account, password, codeStr, phoneCodeStr, emailCodeStr, nickNameStr, idCardStr;
    private String registerAgreeUrl;
    /**
     * One shared SecureRandom for quick passwords, so the generated digits and letters are not
     * predictable from a time seed.
     */
    private static final SecureRandom QUICK_PASSWORD_RANDOM = new SecureRandom();

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_register;
    }

    @Override
    protected void initView() {
        main_login_close = findViewById(R.id.main_login_close);//关闭
        main_register_et_phone = findViewById(R.id.main_register_et_phone);//输入手机号
        main_register_et_account = findViewById(R.id.main_register_et_account);//输入账号
        main_register_et_email = findViewById(R.id.main_register_et_email);//输入邮箱
        main_register_code_layout = findViewById(R.id.main_register_code_layout);//图片验证码布局
        main_register_et_code = findViewById(R.id.main_register_et_code);//输入图片验证码
        main_register_iv_code = findViewById(R.id.main_register_iv_code);//查看图片验证码
        main_register_phone_code_layout = findViewById(R.id.main_register_phone_code_layout);//手机验证码布局
        main_register_phone_et_code = findViewById(R.id.main_register_phone_et_code);//输入手机验证码
        main_register_phone_tv_code = findViewById(R.id.main_register_phone_tv_code);//获取手机验证码
        main_register_email_code_layout = findViewById(R.id.main_register_email_code_layout);//邮箱验证码布局
        main_register_email_et_code = findViewById(R.id.main_register_email_et_code);//输入邮箱验证码
        main_register_email_tv_code = findViewById(R.id.main_register_email_tv_code);//获取邮箱验证码
        main_register_name = findViewById(R.id.main_register_name);//输入真实姓名
        main_register_idCard = findViewById(R.id.main_register_idCard);//输入身份证号
        main_register_password = findViewById(R.id.main_register_password);//设置密码
        main_register_again_password = findViewById(R.id.main_register_again_password);//再次输入密码
        main_register_agreement_layout = findViewById(R.id.main_register_agreement_layout);//用户注册服务协议布局
        main_register_agree = findViewById(R.id.main_register_agree);//同意协议
        main_register_agreement = findViewById(R.id.main_register_agreement);//用户注册服务协议
        main_register = findViewById(R.id.main_register);//注册
        main_register_change = findViewById(R.id.main_register_change);//切换注册方式
        main_register_layout = findViewById(R.id.main_register_layout);//注册布局
        main_register_quick_success_layout = findViewById(R.id.main_register_quick_success_layout);//快速注册成功布局
        main_register_quick_layout = findViewById(R.id.main_register_quick_layout);//快速注册信息布局
        main_register_quick_account = findViewById(R.id.main_register_quick_account);//快速注册账号
        main_register_quick_password = findViewById(R.id.main_register_quick_password);//快速注册密码
        main_register_save_photo = findViewById(R.id.main_register_save_photo);//保存相册
        main_register_finish = findViewById(R.id.main_register_finish);//完成注册
        invisitCode = findViewById(R.id.main_register_invisit_code);// 邀请码

        //绑定点击事件

        main_login_close.setOnClickListener(this);
        main_register_iv_code.setOnClickListener(this);
        main_register_phone_tv_code.setOnClickListener(this);
        main_register_email_tv_code.setOnClickListener(this);
        main_register_agreement.setOnClickListener(this);
        main_register.setOnClickListener(this);
        main_register_change.setOnClickListener(this);
        main_register_save_photo.setOnClickListener(this);
        main_register_finish.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The status bar and toolbar are set up here, and a first captcha image is drawn before
        // the switches arrive. The form's modes stay at their layout defaults until
        // getRegisterSwitchSuccess runs.
        super.initData();
        initStatusBar(true);
        hideToolBar();
        main_register_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        // Read right after the new bitmap is set so that imgCode matches the image the user sees.
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        // Asynchronous; the answer arrives in getRegisterSwitchSuccess or getRegisterSwitchFail.
        mPresenter.getRegisterSwitch();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_login_close) {
            //关闭按钮
            finish();
        } else if (id == R.id.main_register_iv_code) {
            //图片验证码
            main_register_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            // Tapping the image replaces both the picture and imgCode, so a code typed for the old
            // image no longer matches.
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        } else if (id == R.id.main_register_phone_tv_code) {
            //获取手机验证码
            String phone = main_register_et_phone.getText().toString().trim();
            if (MyUtil.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "请输入手机号");
                return;
            }
            if (!MyUtil.isMobile(phone)) {
                ToastUtils.showToast(mContext, "手机号格式错误");
                return;
            }
            //判断是否验证图片验证码
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                String code = main_register_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }
                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
            }
            //获取手机验证码
            mPresenter.sendMsgCode("sendmsc", phone);
        } else if (id == R.id.main_register_email_tv_code) {
            //获取邮箱验证码
            String email = main_register_et_email.getText().toString().trim();
            if (MyUtil.isEmpty(email)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
                return;
            }
            if (!MyUtil.isEmail(email)) {
                ToastUtils.showToast(mContext, "邮箱格式错误");
                return;
            }
            //判断是否验证图片验证码
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                String code = main_register_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }
                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
            }
            //获取邮箱验证码
            mPresenter.sendMsgCode("sendmail", email);
        } else if (id == R.id.main_register_agreement) {
            //用户注册服务协议
            Bundle b = new Bundle();
            b.putInt("type", 1);
            // Opens the agreement page with type 1 in the bundle.
            readyGo(YinsiActivity.class, b);
        } else if (id == R.id.main_register) {
            //注册
            if (checkRegisterInfo()) {
                mPresenter.doRegister(account, password, regType, nickNameStr, idCardStr, phoneCodeStr, emailCodeStr, codeStr);
            }
        } else if (id == R.id.main_register_change) {
            //切换注册方式
            showRegisterType();
        } else if (id == R.id.main_register_save_photo) {
            //保存相册
            ScreenUtils.saveScreenshotFromView(main_register_quick_layout, mContext);
            ToastUtils.showToast(mContext, "账号信息已保存至相册，请前往相册查看");
        } else if (id == R.id.main_register_finish) {
            //完成注册
            Intent i = new Intent();
            i.putExtra("token", token);
            i.putExtra("account", account);
            i.putExtra("password", password);
            setResult(65536, i);
            finish();
        }
    }

    /**
     * 校验注册信息
     */
    private boolean checkRegisterInfo() {
        // Every input is read whatever the mode. Only the ones for the current regType are
        // validated, and text typed into fields hidden by a mode switch is still read.
        String strPhone = main_register_et_phone.getText().toString().trim();//手机号
        phoneCodeStr = main_register_phone_et_code.getText().toString().trim();//手机验证码
        String strAccount = main_register_et_account.getText().toString().trim();//账号
        String strEmail = main_register_et_email.getText().toString().trim();//邮箱
        emailCodeStr = main_register_email_et_code.getText().toString().trim();//邮箱验证码
        String strCode = main_register_et_code.getText().toString().trim().toLowerCase();//图片验证码
        nickNameStr = main_register_name.getText().toString().trim();
        idCardStr = main_register_idCard.getText().toString().trim();
        password = main_register_password.getText().toString().trim();
        codeStr = invisitCode.getText().toString().trim();
        String strAgainPassword = main_register_again_password.getText().toString().trim();//确认密码
        // Only the branch for the active mode runs. It also decides which input becomes account:
        // the phone number, the account name or the email address.
        if ("phone".equals(regType)) {
            //手机号注册
            account = strPhone;
            if (MyUtil.isEmpty(strPhone)) {
                ToastUtils.showToast(mContext, "请输入手机号码");
                return false;
            }
            if (!MyUtil.isMobile(strPhone)) {
                ToastUtils.showToast(mContext, "手机号格式错误");
                return false;
            }
            //判断是否验证图片验证码
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                if (MyUtil.isEmpty(strCode)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return false;
                }
                // strCode was lower-cased when read, so "AB12" typed for an image whose imgCode is
                // "ab12" passes.
                if (!imgCode.equals(strCode)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return false;
                }
            }
            if (MyUtil.isEmpty(phoneCodeStr)) {
                ToastUtils.showToast(mContext, "请输入手机短信验证码");
                return false;
            }
        } else if ("acc".equals(regType)) {
            //账号注册
            account = strAccount;
            if (MyUtil.isEmpty(strAccount)) {
                ToastUtils.showToast(mContext, "请输入账号");
                return false;
            }
            //判断是否验证图片验证码
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                if (MyUtil.isEmpty(strCode)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return false;
                }
                if (!imgCode.equals(strCode)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return false;
                }
            }
        } else if ("mail".equals(regType)) {
            //邮箱注册
            account = strEmail;
            if (MyUtil.isEmpty(strEmail)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
                return false;
            }
            if (!MyUtil.isEmail(strEmail)) {
                ToastUtils.showToast(mContext, "邮箱格式错误");
                return false;
            }
            //判断是否验证图片验证码
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                if (MyUtil.isEmpty(strCode)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return false;
                }
                if (!imgCode.equals(strCode)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return false;
                }
            }
            if (MyUtil.isEmpty(emailCodeStr)) {
                ToastUtils.showToast(mContext, "请输入邮箱验证码");
                return false;
            }
        }
        // The real-name and ID inputs are required only while visible, which
        // getRegisterSwitchSuccess ties to the fcm switch. ID content is checked only for being
        // non-empty.
        if (main_register_name.getVisibility() == View.VISIBLE) {
            //是否输入真实姓名
            if (MyUtil.isEmpty(nickNameStr)) {
                ToastUtils.showToast(mContext, "请输入真实姓名");
                return false;
            }
        }
        if (main_register_idCard.getVisibility() == View.VISIBLE) {
            //是否输入身份证号
            if (MyUtil.isEmpty(idCardStr)) {
                ToastUtils.showToast(mContext, "请输入身份证号");
                return false;
            }
        }
        // Both passwords are trimmed before comparing, so "abc " and "abc" count as equal, and the
        // trimmed value is what gets sent.
        if (MyUtil.isEmpty(password)) {
            ToastUtils.showToast(mContext, "请输入密码");
            return false;
        }
        if (MyUtil.isEmpty(strAgainPassword)) {
            ToastUtils.showToast(mContext, "请输入确认密码");
            return false;
        }
        if (!password.equals(strAgainPassword)) {
            ToastUtils.showToast(mContext, "两次密码不一致");
            return false;
        }
        // Checked last, so the agreement prompt appears only once every other field is valid.
        if (!main_register_agree.isChecked()) {
            ToastUtils.showToast(mContext, "请阅读并同意遵守用户注册服务协议");
            return false;
        }
        return true;
    }

    /**
     * 显示注册方式
     */
    private void showRegisterType() {
        // Builds the mode-picker sheet each time it opens. Entry visibility is recomputed from the
        // latest switches, and each choice mutates the activity's fields directly.
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView main_register_phone = v.findViewById(R.id.main_register_phone);
                        TextView main_register_account = v.findViewById(R.id.main_register_account);
                        TextView main_register_email = v.findViewById(R.id.main_register_email);
                        TextView main_register_quick = v.findViewById(R.id.main_register_quick);
                        // The server switches are applied first; the block below then hides the
                        // entry for the mode already in use.
                        if ("on".equals(phoneSwitch)) {
                            main_register_phone.setVisibility(View.VISIBLE);
                        } else {
                            main_register_phone.setVisibility(View.GONE);
                        }
                        if ("on".equals(accSwitch)) {
                            main_register_account.setVisibility(View.VISIBLE);
                        } else {
                            main_register_account.setVisibility(View.GONE);
                        }
                        if ("on".equals(emailSwitch)) {
                            main_register_email.setVisibility(View.VISIBLE);
                        } else {
                            main_register_email.setVisibility(View.GONE);
                        }
                        if ("on".equals(quickSwitch)) {
                            main_register_quick.setVisibility(View.VISIBLE);
                        } else {
                            main_register_quick.setVisibility(View.GONE);
                        }
                        // No branch hides the quick entry, so after a quick attempt all enabled
                        // modes, quick included, are offered again.
                        if ("phone".equals(regType)) {
                            main_register_phone.setVisibility(View.GONE);
                        } else if ("acc".equals(regType)) {
                            main_register_account.setVisibility(View.GONE);
                        } else if ("mail".equals(regType)) {
                            main_register_email.setVisibility(View.GONE);
                        }
                        v.findViewById(R.id.main_register_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        main_register_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //手机号注册
                                regType = "phone";
                                main_register_et_phone.setVisibility(View.VISIBLE);
                                main_register_phone_code_layout.setVisibility(View.VISIBLE);
                                main_register_et_account.setVisibility(View.GONE);
                                main_register_et_email.setVisibility(View.GONE);
                                main_register_email_code_layout.setVisibility(View.GONE);
                                BottomDialog.cancel();
                            }
                        });
                        main_register_account.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //账号注册
                                regType = "acc";
                                main_register_et_account.setVisibility(View.VISIBLE);
                                main_register_et_phone.setVisibility(View.GONE);
                                main_register_phone_code_layout.setVisibility(View.GONE);
                                main_register_et_email.setVisibility(View.GONE);
                                main_register_email_code_layout.setVisibility(View.GONE);
                                BottomDialog.cancel();
                            }
                        });
                        main_register_email.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //邮箱注册
                                regType = "mail";
                                main_register_et_email.setVisibility(View.VISIBLE);
                                main_register_email_code_layout.setVisibility(View.VISIBLE);
                                main_register_et_phone.setVisibility(View.GONE);
                                main_register_phone_code_layout.setVisibility(View.GONE);
                                main_register_et_account.setVisibility(View.GONE);
                                BottomDialog.cancel();
                            }
                        });
                        main_register_quick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //快速注册
                                regType = "quick";
                                BottomDialog.cancel();
                                //直接进行账号注册
                                account = RandomUtils.randomFinalQuick();
                                password = createQuickPassword();
                                mPresenter.doRegister(account, password, regType, "", "", "", "", "");
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_register_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * 生成快速注册密码（3位小写字母 + 6位数字）
     */
    private static String createQuickPassword() {
        // Letters are drawn first and digits second, so the output always has the form
        // "xyz123456". Each position is uniform and independent, giving 26^3 × 10^6 =
        // 17,576,000,000 possible passwords.
        StringBuilder sb = new StringBuilder(9);
        for (int i = 0; i < 3; i++) {
            // nextInt(26) yields 0–25, and adding it to 'a' gives a–z; for example, 2 gives 'c'.
            sb.append((char) ('a' + QUICK_PASSWORD_RANDOM.nextInt(26)));
        }
        for (int i = 0; i < 6; i++) {
            // nextInt(10) yields 0–9, offset from '0' to give the digit characters.
            sb.append((char) ('0' + QUICK_PASSWORD_RANDOM.nextInt(10)));
        }
        return sb.toString();
    }

    @Override
    public void getRegisterSwitchSuccess(RegisterSwitchBean switches) {
        // The switches are stored in fields so showRegisterType can read them later when the user
        // opens the mode picker.
        accSwitch = switches.getAcc();
        phoneSwitch = switches.getPhone();
        emailSwitch = switches.getMail();
        quickSwitch = switches.getQuick();
        String fcm = switches.getFcm();
        String code = switches.getCode();
        registerAgreeUrl = switches.getConfig().getReg();
        // The captcha layout's visibility set here is what every captcha check tests later.
        if ("on".equals(code)) {
            //图片验证码
            main_register_code_layout.setVisibility(View.VISIBLE);
        } else {
            main_register_code_layout.setVisibility(View.GONE);
        }
        // fcm "on" shows both real-name inputs, which makes checkRegisterInfo require them.
        if ("on".equals(fcm)) {
            //实名认证
            main_register_name.setVisibility(View.VISIBLE);
            main_register_idCard.setVisibility(View.VISIBLE);
        } else {
            main_register_name.setVisibility(View.GONE);
            main_register_idCard.setVisibility(View.GONE);
        }
        // The default mode is picked by priority: phone, then account, then email. The first
        // enabled one becomes regType and only its inputs are shown.
        if ("on".equals(phoneSwitch)) {
            //手机号注册
            regType = "phone";
            main_register_et_phone.setVisibility(View.VISIBLE);
            main_register_phone_code_layout.setVisibility(View.VISIBLE);
            main_register_et_account.setVisibility(View.GONE);
            main_register_et_email.setVisibility(View.GONE);
            main_register_email_code_layout.setVisibility(View.GONE);
        } else {
            main_register_et_phone.setVisibility(View.GONE);
            main_register_phone_code_layout.setVisibility(View.GONE);
            if ("on".equals(accSwitch)) {
                //账号注册
                regType = "acc";
                main_register_et_account.setVisibility(View.VISIBLE);
                main_register_et_email.setVisibility(View.GONE);
                main_register_email_code_layout.setVisibility(View.GONE);
            } else {
                main_register_et_account.setVisibility(View.GONE);
                if ("on".equals(emailSwitch)) {
                    //邮箱注册
                    regType = "mail";
                    main_register_et_email.setVisibility(View.VISIBLE);
                    main_register_email_code_layout.setVisibility(View.VISIBLE);
                } else {
                    // With no form mode enabled, the whole form and the register button are
                    // hidden, and regType stays unset. The only path left is the mode picker, and
                    // only when quick registration is on.
                    main_register_et_email.setVisibility(View.GONE);
                    main_register_email_code_layout.setVisibility(View.GONE);
                    main_register_code_layout.setVisibility(View.GONE);
                    main_register_name.setVisibility(View.GONE);
                    main_register_idCard.setVisibility(View.GONE);
                    main_register_password.setVisibility(View.GONE);
                    main_register_again_password.setVisibility(View.GONE);
                    main_register_agreement_layout.setVisibility(View.GONE);
                    main_register.setVisibility(View.GONE);
                    if ("on".equals(quickSwitch)) {
                        //快速注册可以显示
                        main_register_change.setVisibility(View.VISIBLE);
                    } else {
                        main_register_change.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void getRegisterSwitchFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void sendMsgCodeSuccess(Object o) {
        // 60 s countdown with 1 s ticks. A new timer is created after each successful send; the
        // one still running is stopped and its button enabled again.
        if (phoneMsg != null) {
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to restore the
            // old button before the new timer takes over.
            phoneMsg.cancel();
            phoneMsg.onFinish();
        }
        // The new timer captures regType at this moment, which decides whether the phone or the
        // email button shows the countdown.
        phoneMsg = new PhoneMsg(60 * 1000, 1000);
        phoneMsg.start();
    }

    @Override
    public void sendMsgCodeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void doRegisterSuccess(String token) {
        // Stored for the result intent that the finish button sends back.
        this.token = token;
        if ("quick".equals(regType)) {
            //快速注册
            main_register_layout.setVisibility(View.GONE);
            main_register_quick_success_layout.setVisibility(View.VISIBLE);
            main_register_quick_account.setText(String.format("账号：%s", account));
            main_register_quick_password.setText(String.format("密码：%s", password));
        } else {
            // Other modes reuse the finish button's handler, so the token and credentials go back
            // to the caller and the activity closes immediately.
            main_register_finish.callOnClick();
        }
    }

    @Override
    public void doRegisterFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not keep updating this activity's views after it
        // is destroyed.
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
    }

    /**
     * 验证码发送倒计时
     */
    class PhoneMsg extends CountDownTimer {
        // the mode whose button this countdown drives, fixed when the code was sent
        private final String type = regType;

        public PhoneMsg(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows "59秒后重发".
            String msg = String.format("%s秒后重发", String.valueOf(millisUntilFinished / 1000));
            if ("phone".equals(type)) {
                //手机验证码
                main_register_phone_tv_code.setText(msg);
                main_register_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_register_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                // Disabling the button is what actually blocks a resend during the countdown; the
                // gray background only shows that state.
                main_register_phone_tv_code.setEnabled(false);
            } else if ("mail".equals(type)) {
                //邮箱验证码
                main_register_email_tv_code.setText(msg);
                main_register_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_register_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                main_register_email_tv_code.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if ("phone".equals(type)) {
                //手机验证码
                main_register_phone_tv_code.setText("发送验证码");
                main_register_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_register_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                // Re-enabled here, either when the 60 s run out or when sendMsgCodeSuccess calls
                // this after cancelling the timer.
                main_register_phone_tv_code.setEnabled(true);
            } else if ("mail".equals(type)) {
                //邮箱验证码
                main_register_email_tv_code.setText("发送验证码");
                main_register_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_register_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                main_register_email_tv_code.setEnabled(true);
            }
        }
    }
}
