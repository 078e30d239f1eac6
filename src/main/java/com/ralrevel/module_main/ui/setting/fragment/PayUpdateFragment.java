/*
 * Sets a pay password for the first time or changes an existing one, with AppConfig.isIsPayPwd
 * choosing the wording throughout. A click validates the two entries and sends the password
 * through the presenter. On success the fragment sets the flag, saves a LoginConfig rebuilt from
 * AppConfig through LoginConfigUtil, and finishes the host activity. On failure it only shows the
 * message.
 */
package com.ralrevel.module_main.ui.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.PayUpdatePresenter;
import com.ralrevel.module_main.view.PayUpdateView;

public class PayUpdateFragment extends BaseFragment<PayUpdatePresenter, MainModel>
        implements PayUpdateView {

    public static PayUpdateFragment newInstance() {
        Bundle bundle = new Bundle();
        PayUpdateFragment fragment = new PayUpdateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_pay_update;
    }

    private EditText main_pay_update_password;
    private EditText main_pay_update_again_password;
    private TextView main_pay_update;

    @Override
    protected void initView() {
        main_pay_update_password = mView.findViewById(R.id.main_pay_update_password);
        main_pay_update_again_password = mView.findViewById(R.id.main_pay_update_again_password);
        main_pay_update = mView.findViewById(R.id.main_pay_update);
        // Only the submit view gets a click listener; onClick ignores any other id.
        main_pay_update.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The same layout serves both cases; only the hints and button text change with the flag.
        if (AppConfig.isIsPayPwd()) {
            main_pay_update.setText(R.string.confirmUpdate);
            main_pay_update_password.setHint("请输入新支付密码");
            main_pay_update_again_password.setHint("请再次输入支付密码");
        }else {
            main_pay_update_password.setHint("请输入支付密码");
            main_pay_update_again_password.setHint("请再次输入支付密码");
            main_pay_update.setText("确认");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_pay_update) {
            // Both entries are trimmed, so "  123456 " and "123456" count as the same password.
            String password = main_pay_update_password.getText().toString().trim();
            if (MyUtil.isEmpty(password)) {
                if (AppConfig.isIsPayPwd()) {
                    ToastUtils.showToast(mContext,"请输入新支付密码");
                }else {
                    ToastUtils.showToast(mContext,"请输入支付密码");
                }
                return;
            }
            String againPassword = main_pay_update_again_password.getText().toString().trim();
            if (MyUtil.isEmpty(againPassword)) {
                ToastUtils.showToast(mContext,"请再次输入支付密码");
                return;
            }
            // The comparison is exact and case-sensitive after trimming.
            if (!password.equals(againPassword)) {
                ToastUtils.showToast(mContext,"输入支付密码不一致");
                return;
            }
            // Only the first entry is sent, since it equals the second here; the result arrives in
            // the callbacks below.
            mPresenter.updatePayPassword(password);
        }
    }

    @Override
    public void updatePayPasswordSuccess(Object object) {
        // The message is chosen before the flag is set at the next step, so a first-time setup
        // reports "set" and a change reports "modified".
        if (AppConfig.isIsPayPwd()) {
            ToastUtils.showToast(mContext,"支付密码修改成功");
        }else {
            ToastUtils.showToast(mContext,"支付密码设置成功");
        }
        AppConfig.setIsPayPwd(true);
        // Every field listed is copied from AppConfig so the saved record carries the new
        // pay-password flag alongside the rest of the login data.
        LoginConfig config = new LoginConfig();
        // Long.parseLong throws if the uid is null or not numeric, and in that case neither the
        // database write nor the finish happens.
        config.setId(Long.parseLong(AppConfig.getUid()));
        config.setToken(AppConfig.getToken());
        config.setHeaderImg(AppConfig.getHeaderImg());
        config.setNickName(AppConfig.getNickName());
        config.setSex(AppConfig.getSex());
        config.setBirthday(AppConfig.getBirthday());
        config.setAge(AppConfig.getAge());
        config.setWeChat(AppConfig.getWeChat());
        config.setQq(AppConfig.getQq());
        config.setEmail(AppConfig.getEmail());
        config.setPhone(AppConfig.getPhone());
        config.setCity(AppConfig.getCity());
        config.setAddress(AppConfig.getAddress());
        config.setVipLevel(AppConfig.getVipLevel());
        config.setExp(AppConfig.getExp());
        config.setCoin(AppConfig.getCoin());
        config.setIntegral(AppConfig.getIntegral());
        config.setCount(AppConfig.getCount());
        config.setIsFcm(AppConfig.isIsFcm());
        config.setIsStarVip(AppConfig.isIsStarVip());
        config.setStarVipEndDay(AppConfig.getStarVipEndDay());
        config.setIsPayPwd(AppConfig.isIsPayPwd());
        //修改数据库相关数据
        LoginConfigUtil.updateData(config);
        // The host activity is closed only after the record has been written.
        mActivity.finish();
    }

    @Override
    public void updatePayPasswordFail(String msg) {
        // The inputs are left as typed so the user can resubmit without retyping.
        ToastUtils.showToast(mContext,msg);
    }
}
