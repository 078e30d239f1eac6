/*
 * Final step of the forgot-password flow: it receives the account through its arguments and
 * collects the new password twice. Both entries are trimmed, must be non-empty and must match;
 * only then does it call the presenter's updatePassword. On success it shows a toast and finishes
 * the host activity; on failure it shows the presenter's message.
 */
package com.ralrevel.module_main.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ForgetUpdatePresenter;
import com.ralrevel.module_main.view.ForgetUpdateView;

public class ForgetUpdateFragment extends BaseFragment<ForgetUpdatePresenter, MainModel> implements ForgetUpdateView {

    private EditText main_forget_update_password;
    private EditText main_forget_update_again_password;
    private TextView main_forget_update;
    private String account;

    /**
     * The account is stored under the "account" key, which initData reads back.
     */
    public static ForgetUpdateFragment newInstance(String account) {
        Bundle args = new Bundle();
        ForgetUpdateFragment fragment = new ForgetUpdateFragment();
        args.putString("account", account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_forget_update;
    }

    @Override
    protected void initView() {
        main_forget_update_password = mView.findViewById(R.id.main_forget_update_password);
        main_forget_update_again_password = mView.findViewById(R.id.main_forget_update_again_password);
        main_forget_update = mView.findViewById(R.id.main_forget_update);

        main_forget_update.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // This relies on the arguments set in newInstance, so the fragment should be created
        // through that factory.
        account = getArguments().getString("account");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.main_forget_update) {
            // Both entries are trimmed before the checks, so surrounding spaces are never part of
            // the new password. For example, "abc1 " and "abc1" count as equal, and "abc1" is
            // sent.
            String password = main_forget_update_password.getText().toString().trim();
            if(MyUtil.isEmpty(password)){
                ToastUtils.showToast(mContext, "请输入新密码");
                return;
            }
            String passwordAgain = main_forget_update_again_password.getText().toString().trim();
            if(MyUtil.isEmpty(passwordAgain)){
                ToastUtils.showToast(mContext, "请再次输入新密码");
                return;
            }
            if(!password.equals(passwordAgain)){
                ToastUtils.showToast(mContext, "输入密码不一致");
                return;
            }
            // The trimmed first entry is the one sent; it equals the second entry at this point.
            mPresenter.updatePassword(account, password);
        }
    }

    @Override
    public void updatePasswordSuccess(Object data) {
        ToastUtils.showToast(mContext, "密码修改成功");
        // Finishing the activity ends the whole forgot-password screen rather than just this step.
        mActivity.finish();
    }

    @Override
    public void updatePasswordFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

}
