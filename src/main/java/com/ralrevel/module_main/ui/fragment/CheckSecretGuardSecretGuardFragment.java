/*
 * Runs one step of an account-recovery check. The checkType argument picks the inputs: a phone
 * number with an SMS code, an email with a mail code, or a secret-guard question with an answer.
 * Clicks go through onClick, which checks the visible inputs locally and then passes them to the
 * presenter. The presenter reports back through the CheckSecretGuardView success and fail
 * callbacks. A successful code send starts the PhoneMsg countdown that locks the send button, and
 * a successful check posts an EventBus event whose integer payload depends on the source flag.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.CheckSecretGuardPresenter;
import com.ralrevel.module_main.view.CheckSecretGuardView;

public class CheckSecretGuardSecretGuardFragment extends BaseFragment<CheckSecretGuardPresenter, MainModel> implements CheckSecretGuardView {
    private LinearLayout main_forget_phone_code_layout,main_forget_email_code_layout;
    private EditText main_forget_et_phone,main_forget_et_email,main_forget_phone_et_code,main_forget_email_et_code, main_forget_et_answer;
    private TextView main_forget_phone_tv_code,main_forget_email_tv_code,main_forget_selected_question,main_forget_check_next;
    /**
     * Countdown for the send-code button of the current check type; null until the first
     * successful send, replaced on each later send, and cancelled in onDestroy.
     */
    private PhoneMsg phoneMsg;
    /**
     * Expected to be "phone", "mail" or "secret"; for any other value initData makes no input
     * group visible and a tap on the next button does nothing.
     */
    private String checkType;
    /**
     * Passed unchanged, together with the user's input, to whichever presenter check call the next
     * button triggers.
     */
    private String account;
    /**
     * Picks the event value that all three success callbacks post: 5 when true, 3 when false; it
     * is also forwarded to the presenter checks.
     */
    private boolean source;

    /**
     * Stores the three values in the argument bundle under the same keys initData reads back, so
     * the fragment must be built through this factory for initData to find them.
     */
    public static CheckSecretGuardSecretGuardFragment newInstance(String checkType,String account,boolean source){
        Bundle bundle = new Bundle();
        CheckSecretGuardSecretGuardFragment fragment = new CheckSecretGuardSecretGuardFragment();
        bundle.putString("checkType",checkType);
        bundle.putString("account",account);
        bundle.putBoolean("source",source);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_check_secret_guard;
    }

    /**
     * Binds every input, layout and button view from mView. Only the question selector, the two
     * send-code buttons and the next button register this fragment as their listener, so those
     * four clicks are the ones that reach onClick. initData uses these fields, so it relies on
     * this binding having run first.
     */
    @Override
    protected void initView() {
        main_forget_et_phone = mView.findViewById(R.id.main_forget_et_phone);
        main_forget_et_email = mView.findViewById(R.id.main_forget_et_email);
        main_forget_et_answer = mView.findViewById(R.id.main_forget_et_answer);
        main_forget_selected_question = mView.findViewById(R.id.main_forget_selected_question);

        main_forget_phone_code_layout = mView.findViewById(R.id.main_forget_phone_code_layout);
        main_forget_phone_et_code = mView.findViewById(R.id.main_forget_phone_et_code);
        main_forget_phone_tv_code = mView.findViewById(R.id.main_forget_phone_tv_code);

        main_forget_email_code_layout = mView.findViewById(R.id.main_forget_email_code_layout);
        main_forget_email_et_code = mView.findViewById(R.id.main_forget_email_et_code);
        main_forget_email_tv_code  = mView.findViewById(R.id.main_forget_email_tv_code);

        main_forget_check_next = mView.findViewById(R.id.main_forget_check_next);

        main_forget_selected_question.setOnClickListener(this);
        main_forget_phone_tv_code.setOnClickListener(this);
        main_forget_email_tv_code.setOnClickListener(this);
        main_forget_check_next.setOnClickListener(this);
    }



    /**
     * Reads the arguments and makes only the input group for the chosen check type visible. For
     * example, checkType "mail" shows the email field and its code row, while the phone and
     * question groups keep whatever visibility the layout gives them.
     */
    @Override
    protected void initData() {
        super.initData();
        checkType = getArguments().getString("checkType");
        account = getArguments().getString("account");
        source  = getArguments().getBoolean("source");
        if("phone".equals(checkType)){
            main_forget_et_phone.setVisibility(View.VISIBLE);
            main_forget_phone_code_layout.setVisibility(View.VISIBLE);
        }else if("mail".equals(checkType)){
            main_forget_et_email.setVisibility(View.VISIBLE);
            main_forget_email_code_layout.setVisibility(View.VISIBLE);
        }else if("secret".equals(checkType)){
            main_forget_selected_question.setVisibility(View.VISIBLE);
            main_forget_et_answer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dispatches by view id. The two send-code branches check only the address and call the same
     * presenter method with a different command string. The next branch checks the inputs for the
     * current checkType and calls one of three presenter checks. Each failed check shows a toast
     * and returns before any presenter call.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.main_forget_selected_question) {
            showSelectedSecretGuardQuestion();
        } else if (i == R.id.main_forget_phone_tv_code) {
            // Trimmed first, so surrounding spaces neither fail the empty check nor reach the
            // presenter.
            String phone = main_forget_et_phone.getText().toString().trim();
            if (MyUtil.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "请输入手机号");
                return;
            }
            if (!MyUtil.isMobile(phone)) {
                ToastUtils.showToast(mContext, "手机号格式错误");
                return;
            }
            // The button is disabled only later, by PhoneMsg.onTick, after the presenter reports
            // success through sendMsgCodeSuccess.
            mPresenter.sendMsgCode("sendmsc", phone);
        } else if (i == R.id.main_forget_email_tv_code) {
            String email = main_forget_et_email.getText().toString().trim();
            if (MyUtil.isEmpty(email)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
                return;
            }
            if (!MyUtil.isEmail(email)) {
                ToastUtils.showToast(mContext, "邮箱格式错误");
                return;
            }
            // Same presenter call as the phone branch; only the command string and the address
            // differ.
            mPresenter.sendMsgCode("sendmail", email);
        } else if (i == R.id.main_forget_check_next) {
           // The address is checked again here because the field can still be edited after a code
           // was requested.
           if("phone".equals(checkType)){
               String phone = main_forget_et_phone.getText().toString().trim();
               if (MyUtil.isEmpty(phone)) {
                   ToastUtils.showToast(mContext, "请输入手机号");
                   return;
               }
               if (!MyUtil.isMobile(phone)) {
                   ToastUtils.showToast(mContext, "手机号格式错误");
                   return;
               }
               // The code gets only an emptiness check; any non-empty text is passed on as typed.
               String code = main_forget_phone_et_code.getText().toString();
               if (MyUtil.isEmpty(code)) {
                   ToastUtils.showToast(mContext, "请输入手机验证码");
                   return;
               }

               mPresenter.checkPhoneCode(account,phone,code,source);
           }else if("mail".equals(checkType)){

               String email = main_forget_et_email.getText().toString().trim();
               if (MyUtil.isEmpty(email)) {
                   ToastUtils.showToast(mContext, "请输入邮箱");
                   return;
               }
               if (!MyUtil.isEmail(email)) {
                   ToastUtils.showToast(mContext, "邮箱格式错误");
                   return;
               }
               String code = main_forget_email_et_code.getText().toString();
               if (MyUtil.isEmpty(code)) {
                   ToastUtils.showToast(mContext, "请输入邮箱验证码");
                   return;
               }

               mPresenter.checkEmailCode(account,email,code,source);
           }else if("secret".equals(checkType)){
               // An unset question is detected by comparing the selector text with the placeholder
               // string resource. This only blocks the unset case when the selector's initial text
               // is that same string.
               String question = main_forget_selected_question.getText().toString().trim();
               if (question.equals(getString(R.string.pleaseSelectedSecretGuardQuestion))) {
                   ToastUtils.showToast(mContext, getString(R.string.pleaseSelectedSecretGuardQuestion));
                   return;
               }
               String answer = main_forget_et_answer.getText().toString().trim();
               if (MyUtil.isEmpty(answer)) {
                   ToastUtils.showToast(mContext, getString(R.string.pleaseInputSecretGuardAnswer));
                   return;
               }
               // The question goes to the presenter as its displayed text, which is whichever
               // string resource the bottom sheet last wrote into the selector.
               mPresenter.checkQuestionAnswer(account,question,answer,source);
           }


        }
    }



    /**
     * Opens a bottom sheet from the child fragment manager with six fixed questions and a cancel
     * view, dimming the background to 0.5. Tapping a question writes its string resource into the
     * selector and then calls BottomDialog.cancel(). Cancel makes only that call, so the current
     * selection stays as it was.
     */
    private void showSelectedSecretGuardQuestion() {
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView fatherName = v.findViewById(R.id.main_forget_fatherName);
                        TextView motherName = v.findViewById(R.id.main_forget_motherName);
                        TextView wifeBirthday = v.findViewById(R.id.main_forget_wifeBirthday);
                        TextView likeColor = v.findViewById(R.id.main_forget_likeColor);
                        TextView likeFood = v.findViewById(R.id.main_forget_likeFood);
                        TextView friendName = v.findViewById(R.id.main_forget_friendName);
                        View cancel = v.findViewById(R.id.main_forget_check_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        fatherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourFatherName);
                                BottomDialog.cancel();
                            }
                        });
                        motherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourMotherName);
                                BottomDialog.cancel();
                            }
                        });
                        wifeBirthday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourWifeBirthday);
                                BottomDialog.cancel();
                            }
                        });
                        likeColor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourLikeColor);
                                BottomDialog.cancel();
                            }
                        });
                        likeFood.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourLikeFood);
                                BottomDialog.cancel();
                            }
                        });
                        friendName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourFriendName);
                                BottomDialog.cancel();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_forget_selected_question_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }


    @Override
    public void sendMsgCodeSuccess(Object response) {
        // Starts a 60,000 ms countdown that ticks every 1,000 ms. It runs only after the server
        // accepts the send, so a rejected request leaves the button enabled. A countdown still
        // running is stopped first.
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
        phoneMsg = new PhoneMsg(1 * 60 * 1000, 1000);
        phoneMsg.start();
    }

    /**
     * Shows the presenter's message unchanged; no countdown is created or touched here.
     */
    @Override
    public void sendMsgCodeFail(String errMsg) {
        ToastUtils.showToast(mContext,errMsg);
    }

    /**
     * All three check success callbacks share one rule: post an EventBus event carrying 5 when
     * source is true and 3 otherwise. The fragment itself does nothing else on success.
     */
    @Override
    public void checkPhoneCodeSuccess(Object response) {
        if(source){
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(5));
        }else{
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(3));
        }

    }

    /**
     * Only shows the presenter's message; the inputs stay filled so the user can correct them and
     * tap next again.
     */
    @Override
    public void checkPhoneCodeFail(String errMsg) {
        ToastUtils.showToast(mContext,errMsg);
    }

    /**
     * Same event rule as checkPhoneCodeSuccess, so changing the posted values means changing all
     * three success callbacks.
     */
    @Override
    public void checkEmailCodeSuccess(Object response) {
        if(source){
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(5));
        }else{
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(3));
        }

    }

    /**
     * Shows the presenter's message; the email and code fields keep their contents.
     */
    @Override
    public void checkEmailCodeFail(String errMsg) {
        ToastUtils.showToast(mContext,errMsg);

    }

    /**
     * Same event rule as the phone and email success callbacks.
     */
    @Override
    public void checkQuestionAnswerSuccess(Object response) {
        if(source){
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(5));
        }else{
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(3));
        }

    }

    /**
     * Shows the presenter's message; the selected question and the typed answer are left in place.
     */
    @Override
    public void checkQuestionAnswerFail(String errMsg) {
        ToastUtils.showToast(mContext,errMsg);

    }

    /**
     * Cancelling stops further onTick and onFinish calls, which would otherwise call
     * getResources() and change views of a fragment that has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
    }



    /**
     * Declared as an inner class so it can read checkType and the send-code buttons. It updates
     * only the button for the current check type; for "secret" its callbacks change nothing.
     */
    class PhoneMsg extends CountDownTimer {

        public PhoneMsg(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long time) {
            // time is the remaining milliseconds, and integer division truncates, so 59,400 ms
            // left shows 59.
            String text = String.format("%s秒后重发", String.valueOf(time/1000));
            // Every tick applies the gray look and disables the button again, so it stays locked
            // for the whole countdown.
            if ("phone".equals(checkType)) {
                main_forget_phone_tv_code.setText(text);
                main_forget_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_forget_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                main_forget_phone_tv_code.setEnabled(false);
            } else if ("mail".equals(checkType)) {
                main_forget_email_tv_code.setText(text);
                main_forget_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_forget_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                main_forget_email_tv_code.setEnabled(false);
            }
        }
        @Override
        public void onFinish() {
            // Restores the send label, the colored text, the white background and the enabled
            // state, so a new code can be requested.
            if ("phone".equals(checkType)) {
                main_forget_phone_tv_code.setText("发送验证码");
                main_forget_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_forget_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                main_forget_phone_tv_code.setEnabled(true);
            } else if ("mail".equals(checkType)) {
                main_forget_email_tv_code.setText("发送验证码");
                main_forget_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_forget_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                main_forget_email_tv_code.setEnabled(true);
            }
        }
    }



}
