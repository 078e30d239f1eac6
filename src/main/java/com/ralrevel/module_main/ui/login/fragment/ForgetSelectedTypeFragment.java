/*
 * Lets the user enter an account, pick a verification method (security phone, email or question)
 * from a bottom dialog, and ask the presenter whether that method is bound for the account. The
 * presenter answers through checkSecretGuardBindSuccess or checkSecretGuardBindFail, which set the
 * shared isSecret flag and either relabel the method row or show a toast. The Next button then
 * rechecks the account, the chosen method and that flag before posting an EventBus event with code
 * 2 that carries the account and method. Choosing a method needs a non-empty account first, and
 * Next only gets through after a bind check has succeeded.
 */
package com.ralrevel.module_main.ui.login.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ForgetSelectedTypePresenter;
import com.ralrevel.module_main.ui.CustomerActivity;
import com.ralrevel.module_main.view.ForgetSelectedTypeView;

public class ForgetSelectedTypeFragment extends BaseFragment<ForgetSelectedTypePresenter, MainModel> implements ForgetSelectedTypeView {

    private EditText main_forget_account;
    /**
     * Tapping this row opens the method dialog; after a successful bind check its text becomes the
     * chosen method's label.
     */
    private AppCompatTextView main_forget_check_type;
    private AppCompatTextView main_forget_contact_customer;
    private AppCompatTextView main_forget_selected_type_next;
    /**
     * Trimmed account text, captured when a method is chosen and again when Next is pressed.
     */
    private String account;
    /**
     * One of "phone", "mail" or "secret", set only by the dialog options; stays null until a
     * method is picked.
     */
    private String checkType;
    /**
     * Starts false and is changed only by the presenter callbacks, so Next is blocked until a bind
     * check for the current method has succeeded.
     */
    private boolean isSecret;

    /**
     * Arguments are an empty Bundle, since this screen reads nothing from them.
     */
    public static ForgetSelectedTypeFragment newInstance() {
        Bundle args = new Bundle();
        ForgetSelectedTypeFragment fragment = new ForgetSelectedTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_forget_selected_type;
    }

    @Override
    protected void initView() {
        main_forget_account = mView.findViewById(R.id.main_forget_account);
        main_forget_check_type = mView.findViewById(R.id.main_forget_check_type);
        main_forget_contact_customer = mView.findViewById(R.id.main_forget_contact_customer);
        main_forget_selected_type_next = mView.findViewById(R.id.main_forget_selected_type_next);

        main_forget_check_type.setOnClickListener(this);
        main_forget_contact_customer.setOnClickListener(this);
        main_forget_selected_type_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The HTML font tag colors only the "contact customer" part green, so one TextView shows
        // both the plain prompt and the highlighted link text.
        Spanned spanned = Html.fromHtml("忘记密码遇到问题?"+"<font color= #12D15E>"+ "联系客服" + "</font>");
        main_forget_contact_customer.setText(spanned);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_forget_check_type) {  //选择校验方式
            // The account is read and checked before the dialog opens, because the dialog options
            // pass this field straight to the presenter.
            account = main_forget_account.getText().toString().trim();
            if(MyUtil.isEmpty(account)){
                ToastUtils.showToast(mContext, "请输入账号");
                return;
            }
            showCheckType();
        } else if (id == R.id.main_forget_contact_customer) {  //联系客服
            readyGo(CustomerActivity.class);
        } else if (id == R.id.main_forget_selected_type_next) {  //下一步
            // The field is read again so the event carries the text as it is at the moment Next is
            // pressed.
            account = main_forget_account.getText().toString().trim();
            if(MyUtil.isEmpty(account)){
                ToastUtils.showToast(mContext, "请输入账号");
                return;
            }
            if(MyUtil.isEmpty(checkType)){
                ToastUtils.showToast(mContext, "请选择验证方式");
                return;
            }
            // Example: the user picks "mail" and the presenter reports failure; isSecret is false,
            // so this toast shows and no event is sent.
            if(!isSecret){
                ToastUtils.showToast(mContext, "您还未绑定密保");
                return;
            }

            // Bundles the account and method for whichever subscriber handles event code 2.
            ForgetIntentData data = new ForgetIntentData();
            data.setAccount(account);
            data.setCheckType(checkType);
            EventBusUtils.sendEvent(new EventBusEvent(2, data));
        }
    }

    /**
     * 展示验证方式
     */
    private void showCheckType() {
        // Each option in the dialog sets checkType, closes the dialog, and then starts the bind
        // check with the account captured when the row was tapped. The cancel button only closes
        // the dialog.
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView main_forget_secretGuardPhone = v.findViewById(R.id.main_forget_secretGuardPhone);
                        TextView main_forget_secretGuardEmail = v.findViewById(R.id.main_forget_secretGuardEmail);
                        TextView main_forget_secretGuardQuestion = v.findViewById(R.id.main_forget_secretGuardQuestion);
                        v.findViewById(R.id.main_forget_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_secretGuardPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // These three literals must match the ones compared in the success
                                // and fail callbacks, or the label and toast branches will not
                                // fire.
                                checkType = "phone";
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account, checkType);
                            }
                        });
                        main_forget_secretGuardEmail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkType = "mail";
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account, checkType);
                            }
                        });
                        main_forget_secretGuardQuestion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkType = "secret";
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account, checkType);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_forget_check_type_pop_layout)
                .setDimAmount(0.5f) //灰色背景的透明度
                .show();
    }

    /**
     * Marks the method as usable and shows its string resource on the method row, chosen by the
     * current checkType.
     */
    @Override
    public void checkSecretGuardBindSuccess(Object data) {
        isSecret = true;
        if("phone".equals(checkType)){
            main_forget_check_type.setText(R.string.secretGuardPhone);
        } else if("mail".equals(checkType)){
            main_forget_check_type.setText(R.string.secretGuardEmail);
        } else if("secret".equals(checkType)){
            main_forget_check_type.setText(R.string.secretGuardQuestion);
        }
    }

    @Override
    public void checkSecretGuardBindFail(String msg) {
        // Clearing the flag here means a failed check for a second method blocks Next, even if an
        // earlier method had passed.
        isSecret = false;
        if("phone".equals(checkType)){
            ToastUtils.showToast(mContext, "密保手机未绑定");
        } else if("mail".equals(checkType)){
            ToastUtils.showToast(mContext, "密保邮箱未绑定");
        } else if("secret".equals(checkType)){
            ToastUtils.showToast(mContext, "密保问题未绑定");
        } else {
            // The presenter's message is shown only when checkType is none of the three known
            // values.
            ToastUtils.showToast(mContext, msg);
        }
    }

}
