/*
 * Lets the user pick a security-guard method (phone, mail or secret question), asks the presenter
 * whether that method is bound, checks a locally generated image captcha, and then posts an event
 * carrying the account and chosen method. Four pieces of state drive the flow. The dialog sets
 * checkType. The presenter callbacks set isSecret. initData and image taps set imgCode. initData
 * reads account. The Next button only passes once a type has been picked, a success callback has
 * arrived, and the typed captcha matches.
 */
package com.ralrevel.module_main.ui.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.PaySelectedTypePresenter;
import com.ralrevel.module_main.view.PaySelectedTypeView;

public class PaySelectedTypeFragment extends BaseFragment<PaySelectedTypePresenter, MainModel>
        implements PaySelectedTypeView {

    /**
     * No arguments are put in the bundle; the account comes from preferences in initData instead.
     */
    public static PaySelectedTypeFragment newInstance() {
        Bundle bundle = new Bundle();
        PaySelectedTypeFragment fragment = new PaySelectedTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_pay_selected_type;
    }

    private AppCompatTextView main_pay_check_type;
    private EditText main_pay_et_code;
    private ImageView main_pay_iv_code;
    private AppCompatTextView main_pay_selected_type_next;

    /**
     * Read from the "account" preference in initData and passed both to the bind check and to the
     * outgoing event.
     */
    private String account;
    /**
     * Holds "phone", "mail" or "secret", set only by the dialog options; it stays null until the
     * first choice, which makes Next show the choose-method toast.
     */
    private String checkType;

    //  验证图片
    private String imgCode;

    /**
     * Defaults to false and changes only in the presenter callbacks, so Next is refused until
     * checkSecretGuardBindSuccess has run.
     */
    private boolean isSecret;

    @Override
    protected void initView() {
        main_pay_check_type = mView.findViewById(R.id.main_pay_check_type);
        main_pay_et_code = mView.findViewById(R.id.main_pay_et_code);
        main_pay_iv_code = mView.findViewById(R.id.main_pay_iv_code);
        main_pay_selected_type_next = mView.findViewById(R.id.main_pay_selected_type_next);
        // The fragment itself is the listener for all three views, and onClick dispatches on the
        // view id.
        main_pay_check_type.setOnClickListener(this);
        main_pay_iv_code.setOnClickListener(this);
        main_pay_selected_type_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        account = PreferenceUtil.getString(mContext,"account");
        // getCode is read from the same CodeUtils instance right after createBitmap, and it is
        // lowercased so the later comparison ignores case.
        main_pay_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_pay_check_type){
            //显示选项弹框
            showCheckType();
        }else if (id == R.id.main_pay_iv_code) {
            // Regenerating overwrites imgCode, so a code read from the previous picture no longer
            // matches.
            main_pay_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        }else if (id == R.id.main_pay_selected_type_next) {
            // The checks run in a fixed order: method chosen, binding confirmed, captcha entered,
            // captcha equal. The first one that fails shows its toast and stops.
            if (MyUtil.isEmpty(checkType)) {
                ToastUtils.showToast(mContext,"请选择验证方式");
                return;
            }
            if (!isSecret) {
                ToastUtils.showToast(mContext,"您还未绑定密保");
                return;
            }
            // Both sides are lowercased, so typing "abc7" matches a picture showing "AbC7". The
            // input is not trimmed, so a trailing space makes it mismatch.
            String etCode = main_pay_et_code.getText().toString().toLowerCase();
            if (MyUtil.isEmpty(etCode)) {
                ToastUtils.showToast(mContext,"请输入图片验证码");
                return;
            }
            if (!etCode.equals(imgCode)) {
                ToastUtils.showToast(mContext,"图片验证码有误");
                return;
            }
            //验证码均正确,跳转
            ForgetIntentData data = new ForgetIntentData();
            data.setAccount(account);
            data.setCheckType(checkType);
            // The event id 4 and the ForgetIntentData payload go to whatever subscribers are
            // registered. This fragment itself does not navigate.
            EventBusUtils.sendEvent(new EventBusEvent<>(4,data));
        }
    }

    /**
     * Shows a dimmed bottom sheet in the child fragment manager. Each option closes the sheet and
     * asks the presenter to verify binding for that type. The answer comes back asynchronously
     * through the two callbacks below.
     */
    private void showCheckType() {
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView main_forget_secretGuardPhone = v.findViewById(R.id.main_forget_secretGuardPhone);
                        TextView main_forget_secretGuardEmail = v.findViewById(R.id.main_forget_secretGuardEmail);
                        TextView main_forget_secretGuardQuestion = v.findViewById(R.id.main_forget_secretGuardQuestion);
                        // Cancel only closes the sheet and leaves any earlier checkType and
                        // isSecret as they were.
                        v.findViewById(R.id.main_forget_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        //密保手机
                        main_forget_secretGuardPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // checkType is assigned before the presenter call because the
                                // callbacks read it to pick their label or message.
                                checkType = "phone";
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account,checkType);
                            }
                        });
                        //密保邮箱
                        main_forget_secretGuardEmail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkType = "mail";
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account,checkType);
                            }
                        });
                        //密保问题
                        main_forget_secretGuardQuestion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkType = "secret";
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account,checkType);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_forget_check_type_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Marks the method as bound and shows the matching label on the selector. If checkType matches
     * none of the three strings, the label is left unchanged.
     */
    @Override
    public void checkSecretGuardBindSuccess(Object object) {
        isSecret = true;
        if("phone".equals(checkType)) {
            main_pay_check_type.setText(R.string.secretGuardPhone);
        }else if("mail".equals(checkType)) {
            main_pay_check_type.setText(R.string.secretGuardEmail);
        }else if("secret".equals(checkType)) {
            main_pay_check_type.setText(R.string.secretGuardQuestion);
        }
    }

    @Override
    public void checkSecretGuardBindFail(String msg) {
        // The per-type toast replaces the presenter's msg. msg is shown only when checkType
        // matches none of the three values.
        isSecret = false;
        if("phone".equals(checkType)) {
            ToastUtils.showToast(mContext,"密保手机未绑定");
        }else if("mail".equals(checkType)) {
            ToastUtils.showToast(mContext,"密保邮箱未绑定");
        }else if("secret".equals(checkType)) {
            ToastUtils.showToast(mContext,"密保问题未绑定");
        }else {
            ToastUtils.showToast(mContext,msg);
        }
    }
}
