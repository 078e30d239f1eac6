/*
 * Lets the user bind or unbind a phone number on a settings screen through a presenter, whose
 * results arrive in the view callbacks below. initData draws an image code and asks the presenter
 * whether a phone is bound. The check callbacks set isBind, the status label, the confirm button
 * text and whether the image-code row is shown. Clicks redraw the image code, request an SMS code,
 * or submit a bind or an unbind, chosen by isBind. A successful send starts PhoneMsg, a 60 second
 * countdown that disables the send button; it is cancelled on bind success, unbind success and
 * destroy.
 */
package com.ralrevel.module_main.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.SecretGuardPhonePresenter;
import com.ralrevel.module_main.view.SecretGuardPhoneView;

@Route(path = "/main/setting/SecretGuardPhonePhoneActivity")
public class SecretGuardPhonePhoneActivity extends BaseActivity<SecretGuardPhonePresenter, MainModel> implements SecretGuardPhoneView {

    private EditText main_secret_guard_et_phone;
    private EditText main_secret_guard_et_code;
    private EditText main_secret_guard_phone_et_code;
    private LinearLayout main_secret_guard_code_layout;
    private AppCompatImageView main_secret_guard_iv_code;
    private TextView main_secret_guard_phone_tv_code;
    /**
     * Lowercased copy of the image code currently drawn. Input is trimmed and lowercased before
     * the compare, so "Q7 " typed against a drawn "q7" matches.
     */
    private String imgCode;
    private TextView main_secret_guard_isBind;
    private TextView main_secret_guard_confirm_bind;
    /**
     * False until a check callback or a bind/unbind success sets it; a confirm tap made before the
     * check answers goes down the bind path.
     */
    private boolean isBind;
    /**
     * Null before the first successful send; it holds the running countdown so later callbacks can
     * cancel it.
     */
    private PhoneMsg phoneMsg;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_secret_guard_phone;
    }

    @Override
    protected void initView() {
        // Both initData and onClick read these fields, so all of them must be found here first.
        main_secret_guard_et_phone = findViewById(R.id.main_secret_guard_et_phone);
        main_secret_guard_code_layout = findViewById(R.id.main_secret_guard_code_layout);
        main_secret_guard_et_code = findViewById(R.id.main_secret_guard_et_code);
        main_secret_guard_iv_code = findViewById(R.id.main_secret_guard_iv_code);
        main_secret_guard_phone_et_code = findViewById(R.id.main_secret_guard_phone_et_code);
        main_secret_guard_phone_tv_code = findViewById(R.id.main_secret_guard_phone_tv_code);
        main_secret_guard_isBind = findViewById(R.id.main_secret_guard_isBind);
        main_secret_guard_confirm_bind = findViewById(R.id.main_secret_guard_confirm_bind);


        // The three listeners all route into onClick, which chooses a branch by view id.
        main_secret_guard_iv_code.setOnClickListener(this);
        main_secret_guard_phone_tv_code.setOnClickListener(this);
        main_secret_guard_confirm_bind.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.secretGuardPhone);
        // imgCode is read right after the bitmap is drawn, the same order used when the image is
        // tapped.
        main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        // The bound or unbound layout is applied only when one of the two check callbacks answers.
        mPresenter.checkSecretGuardIsBind("phone");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Tapping the image replaces both the bitmap and imgCode, so a previously typed code stops
        // matching.
        if (id == R.id.main_secret_guard_iv_code) {
            main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        } else if (id == R.id.main_secret_guard_phone_tv_code) {
            // Validation stops at the first failure: phone empty, phone format, then the image
            // code, checked only while its row is visible.
            String phone = main_secret_guard_et_phone.getText().toString().trim();
            if (MyUtil.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "请输入手机号");
                return;
            }

            if (!MyUtil.isMobile(phone)) {
                ToastUtils.showToast(mContext, "手机号格式错误");
                return;
            }

            // the image code is only asked for while no phone is bound
            if (main_secret_guard_code_layout.getVisibility() == View.VISIBLE) {
                String code = main_secret_guard_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }

                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
            }

            // The countdown is not started here but in sendMsgCodeSuccess, so a rejected send
            // leaves the button usable.
            mPresenter.sendMsgCode("sendmsc", phone);

        } else if (id == R.id.main_secret_guard_confirm_bind) {

            // While bound, the image-code row is hidden, so unbinding checks only the phone and
            // the SMS code.
            if (isBind) {

                String pphone = main_secret_guard_et_phone.getText().toString().trim();
                if (MyUtil.isEmpty(pphone)) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                    return;
                }

                if (!MyUtil.isMobile(pphone)) {
                    ToastUtils.showToast(mContext, "手机号格式错误");
                    return;
                }

                String smsCode = main_secret_guard_phone_et_code.getText().toString().trim();
                if (MyUtil.isEmpty(smsCode)) {
                    ToastUtils.showToast(mContext, "请输入手机短信验证码");
                    return;
                }

                // State changes only in the unbind callbacks, after the presenter reports the
                // result.
                mPresenter.unBindSecretGuardPhone(pphone, smsCode);
            } else {

                String phone2 = main_secret_guard_et_phone.getText().toString().trim();
                if (MyUtil.isEmpty(phone2)) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                    return;
                }

                if (!MyUtil.isMobile(phone2)) {
                    ToastUtils.showToast(mContext, "手机号格式错误");
                    return;
                }

                // The bind path always checks the image code, for example a typed "AB12"
                // lowercases to "ab12" before the compare.
                String code = main_secret_guard_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }

                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }

                String smsCode = main_secret_guard_phone_et_code.getText().toString().trim();
                if (MyUtil.isEmpty(smsCode)) {
                    ToastUtils.showToast(mContext, "请输入手机短信验证码");
                    return;
                }

                mPresenter.bindSecretGuardPhone(phone2, smsCode, 1);
            }

        }
    }

    @Override
    public void sendMsgCodeSuccess(Object result) {
        // runs for 60000 ms with a tick every 1000 ms; onTick keeps the button disabled until
        // onFinish enables it again; a countdown still running is stopped first
        if (phoneMsg != null) {
            // Cancelling the earlier timer keeps two timers from updating the same button.
            phoneMsg.cancel();
        }
        phoneMsg = new PhoneMsg(60000L, 1000L);
        phoneMsg.start();
    }

    @Override
    public void sendMsgCodeFail(String result) {
        ToastUtils.showToast(mContext, result);
    }

    @Override
    public void checkSecretGuardIsBindSuccess(Object result) {
        // The result is never read; any success means bound.
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardPhone);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);
    }

    @Override
    public void checkSecretGuardIsBindFail(String result) {
        // Whatever the failure message says, it is ignored and the screen shows the unbound state.
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardPhone);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);
    }

    @Override
    public void bindSecretGuardPhoneSuccess(Object result) {
        ToastUtils.showToast(mContext, "绑定成功");

        // Same state as checkSecretGuardIsBindSuccess, so the next confirm tap unbinds.
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardPhone);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);

        // The fields are emptied but imgCode is not regenerated; it still matches the image on
        // screen.
        main_secret_guard_et_phone.getText().clear();
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_phone_et_code.getText().clear();

        // cancel does not trigger onFinish, so this block re-enables the button itself.
        if (phoneMsg != null) {
            phoneMsg.cancel();
            main_secret_guard_phone_tv_code.setText("发送验证码");
            main_secret_guard_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
            main_secret_guard_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
            main_secret_guard_phone_tv_code.setEnabled(true);
        }

    }

    @Override
    public void bindSecretGuardPhoneFail(String result) {
        ToastUtils.showToast(mContext, result);
    }

    @Override
    public void unBindSecretGuardPhoneSuccess(Object result) {
        ToastUtils.showToast(mContext, "解绑成功");

        // Same state as checkSecretGuardIsBindFail; the image-code row reappears for the next
        // bind.
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardPhone);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);

        main_secret_guard_et_phone.getText().clear();
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_phone_et_code.getText().clear();


        // The same manual reset as after a bind, because a cancelled timer never reaches onFinish.
        if (phoneMsg != null) {
            phoneMsg.cancel();
            main_secret_guard_phone_tv_code.setText("发送验证码");
            main_secret_guard_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
            main_secret_guard_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
            main_secret_guard_phone_tv_code.setEnabled(true);
        }

    }

    @Override
    public void unBindSecretGuardPhoneFail(String result) {
        ToastUtils.showToast(mContext, result);
    }

    class PhoneMsg extends CountDownTimer {
        public PhoneMsg(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished / 1000 floors the value; for example, 30450 ms is shown as 30
            // followed by the resend suffix.
            String timeText = String.format("%s%s", String.valueOf(millisUntilFinished / 1000), "秒后重发");

            main_secret_guard_phone_tv_code.setText(timeText);
            main_secret_guard_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_secret_guard_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
            // The button is disabled again on each tick until the countdown ends or a success
            // callback resets it.
            main_secret_guard_phone_tv_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the enabled look that the success callbacks also apply after cancelling.
            main_secret_guard_phone_tv_code.setText("发送验证码");
            main_secret_guard_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
            main_secret_guard_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
            main_secret_guard_phone_tv_code.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (phoneMsg != null) {
            // Prevents ticks from touching views after the activity is destroyed.
            phoneMsg.cancel();
        }
    }
}
