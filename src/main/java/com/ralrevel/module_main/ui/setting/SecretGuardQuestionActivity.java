/*
 * Lets the user bind a security question and answer, or unbind the current one, depending on what
 * the server reports. initData draws a local image captcha, keeps its text in imgCode, and asks
 * the presenter whether a binding exists. The presenter answers through the check callbacks, which
 * set isBind and switch the captcha row and button label between the two modes. onClick checks the
 * input for the current mode and sends a bind or unbind request. The success callbacks flip isBind
 * and reset the form, while the fail callbacks only toast the message.
 */
package com.ralrevel.module_main.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.SecretGuardQuestionPresenter;
import com.ralrevel.module_main.view.SecretGuardQuestionView;

/**
 * 绑定\解绑密保问题(绑定需要图片验证码)
 */
@Route(path = "/main/setting/SecretGuardQuestionActivity")
public class SecretGuardQuestionActivity extends BaseActivity<SecretGuardQuestionPresenter, MainModel> implements SecretGuardQuestionView {
    /**
     * The question view also holds the user's choice: its displayed text is what gets sent as the
     * question.
     */
    private AppCompatTextView main_secret_guard_tv_question;
    /**
     * Row with the captcha input and image; the check and success callbacks show it only in bind
     * mode.
     */
    private LinearLayout main_secret_guard_code_layout;
    private EditText main_secret_guard_et_code;
    private AppCompatImageView main_secret_guard_iv_code;
    private EditText main_secret_guard_et_answer;
    private TextView main_secret_guard_isBind, main_secret_guard_confirm_bind;

    /**
     * Lowercased text of the captcha now on screen. It is replaced every time the bitmap is
     * redrawn, so it always matches the image the user sees.
     */
    private String imgCode;
    /**
     * Starts false, so until a check callback arrives the screen behaves in bind mode.
     */
    private boolean isBind;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_secret_guard_question;
    }

    @Override
    protected void initView() {
        main_secret_guard_tv_question = findViewById(R.id.main_secret_guard_tv_question);
        main_secret_guard_code_layout = findViewById(R.id.main_secret_guard_code_layout);
        main_secret_guard_et_code = findViewById(R.id.main_secret_guard_et_code);
        main_secret_guard_iv_code = findViewById(R.id.main_secret_guard_iv_code);
        main_secret_guard_et_answer = findViewById(R.id.main_secret_guard_et_answer);
        main_secret_guard_isBind = findViewById(R.id.main_secret_guard_isBind);
        main_secret_guard_confirm_bind = findViewById(R.id.main_secret_guard_confirm_bind);

        main_secret_guard_tv_question.setOnClickListener(this);
        main_secret_guard_iv_code.setOnClickListener(this);
        main_secret_guard_confirm_bind.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.secretGuardQuestion);
        // The bitmap is drawn first and its code read straight after, the same order used when the
        // image is tapped. Lowercasing here and on the typed text makes the comparison ignore
        // case: "aB3x" typed as "AB3X" both become "ab3x".
        main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        // The "secret" argument is passed through unchanged; the answer arrives in
        // checkSecretGuardIsBindSuccess or checkSecretGuardIsBindFail.
        mPresenter.checkSecretGuardIsBind("secret");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_secret_guard_tv_question) {
            //选择密保问题
            showSelectedSecretGuardQuestion();
        } else if (id == R.id.main_secret_guard_iv_code) {
            //图片验证码
            main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            // The previous code is overwritten, so text typed for an earlier image no longer
            // passes the check in the confirm branch.
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        } else if (id == R.id.main_secret_guard_confirm_bind) {
            //绑定或解绑
            String question = main_secret_guard_tv_question.getText().toString().trim();
            // The placeholder prompt marks "nothing chosen yet". Changing the
            // pleaseSelectedSecretGuardQuestion string changes this check as well, because the
            // dialog and the success callbacks compare against the same resource.
            if (question.equals(getString(R.string.pleaseSelectedSecretGuardQuestion))) {
                ToastUtils.showToast(mContext, getString(R.string.pleaseSelectedSecretGuardQuestion));
                return;
            }

            // Unbinding needs only the answer. The captcha is not checked here, and its row is
            // hidden in this mode.
            if (isBind) {
                //解绑
                String answer = main_secret_guard_et_answer.getText().toString().trim();
                if (MyUtil.isEmpty(answer)) {
                    ToastUtils.showToast(mContext, getString(R.string.pleaseInputSecretGuardAnswer));
                    return;
                }
                mPresenter.unBindSecretGuardQuestion(question, answer);
            } else {
                //绑定
                String code = main_secret_guard_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }
                // A wrong code stops the flow here and no request is sent. The image is not
                // redrawn, so the user can try again against the same captcha.
                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
                String answer = main_secret_guard_et_answer.getText().toString().trim();
                if (MyUtil.isEmpty(answer)) {
                    ToastUtils.showToast(mContext, getString(R.string.pleaseInputSecretGuardAnswer));
                    return;
                }

                // The question text, the answer and the constant 1 are passed to the presenter
                // unchanged.
                mPresenter.bindSecretGuardQuestion(question, answer, 1);
            }
        }
    }

    /**
     * 选择密保问题
     */
    private void showSelectedSecretGuardQuestion() {
        // Bottom sheet listing fixed questions. Each option writes its string resource into the
        // question view and closes the sheet, and cancel closes it without changing the selection.
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        //父亲姓名
                        TextView main_forget_fatherName = v.findViewById(R.id.main_forget_fatherName);
                        //母亲姓名
                        TextView main_forget_motherName = v.findViewById(R.id.main_forget_motherName);
                        //老婆生日
                        TextView main_forget_wifeBirthday = v.findViewById(R.id.main_forget_wifeBirthday);
                        //喜欢的颜色
                        TextView main_forget_likeColor = v.findViewById(R.id.main_forget_likeColor);
                        //喜欢的美食
                        TextView main_forget_likeFood = v.findViewById(R.id.main_forget_likeFood);
                        //最好的朋友
                        TextView main_forget_friendName = v.findViewById(R.id.main_forget_friendName);
                        //cancel
                        v.findViewById(R.id.main_forget_check_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        //父亲姓名
                        main_forget_fatherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourFatherName);
                                BottomDialog.cancel();
                            }
                        });
                        //母亲姓名
                        main_forget_motherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourMotherName);
                                BottomDialog.cancel();
                            }
                        });
                        //老婆生日
                        main_forget_wifeBirthday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourWifeBirthday);
                                BottomDialog.cancel();
                            }
                        });
                        //喜欢的颜色
                        main_forget_likeColor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourLikeColor);
                                BottomDialog.cancel();
                            }
                        });
                        //喜欢的美食
                        main_forget_likeFood.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourLikeFood);
                                BottomDialog.cancel();
                            }
                        });
                        //最好的朋友
                        main_forget_friendName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourFriendName);
                                BottomDialog.cancel();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_forget_selected_question_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * A binding exists, so the screen switches to unbind mode. The captcha row is hidden because
     * the unbind branch of onClick does not read it.
     */
    @Override
    public void checkSecretGuardIsBindSuccess(Object result) {
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);
    }

    /**
     * A failed check is always treated as "not bound": the screen enters bind mode and shows the
     * captcha row.
     */
    @Override
    public void checkSecretGuardIsBindFail(String msg) {
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);
    }

    /**
     * After binding, the screen moves into unbind mode. The question returns to the placeholder
     * and both inputs are cleared, so a new choice and answer are needed before the next request.
     * The captcha image itself is not redrawn.
     */
    @Override
    public void bindSecretGuardQuestionSuccess(Object result) {
        ToastUtils.showToast(mContext, "绑定成功");
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);
        main_secret_guard_tv_question.setText(R.string.pleaseSelectedSecretGuardQuestion);
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_et_answer.getText().clear();
    }

    @Override
    public void bindSecretGuardQuestionFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    /**
     * Mirror of the bind success path: back to bind mode with the captcha row shown and the form
     * cleared.
     */
    @Override
    public void unBindSecretGuardQuestionSuccess(Object result) {
        ToastUtils.showToast(mContext, "解绑成功");
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);
        main_secret_guard_tv_question.setText(R.string.pleaseSelectedSecretGuardQuestion);
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_et_answer.getText().clear();
    }

    @Override
    public void unBindSecretGuardQuestionFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
