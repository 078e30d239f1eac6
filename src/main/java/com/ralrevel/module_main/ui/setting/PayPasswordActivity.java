/*
 * Hosts the pay-password flow in one container and begins with the pay-type selection fragment.
 * Its fragments talk to it through EventBus: code 4 swaps in the security-check fragment, built
 * from a ForgetIntentData, and code 5 swaps in the pay-update fragment. The activity registers for
 * events in initView and unregisters in onDestroy, so it only receives events while it exists.
 */
package com.ralrevel.module_main.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.ui.fragment.CheckSecretGuardSecretGuardFragment;
import com.ralrevel.module_main.ui.setting.fragment.PaySelectedTypeFragment;
import com.ralrevel.module_main.ui.setting.fragment.PayUpdateFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter route path, so other modules can open this screen by path instead of by class.
 */
@Route(path = "/setting/PayPasswordActivity")
public class PayPasswordActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_pay_password;
    }

    @Override
    protected void initView() {
        // Registering before the first fragment loads lets that fragment's events arrive.
        EventBusUtils.register(this);

        initStatusBar(true);
        setTitles(R.string.payPassword);
        loadRootFragment(R.id.main_pay_password_container, PaySelectedTypeFragment.newInstance());
    }

    /**
     * MAIN thread mode delivers events on the UI thread, where these fragment swaps must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        if(event.getCode() == 4){  //切换到CheckSecretGuardSecretGuardFragment
            // The cast expects every code 4 event to carry a ForgetIntentData; any other payload
            // throws ClassCastException here.
            ForgetIntentData data = (ForgetIntentData) event.getData();
            loadRootFragment(R.id.main_pay_password_container, CheckSecretGuardSecretGuardFragment.newInstance(data.getCheckType(), data.getAccount(), true));
        } else if(event.getCode() == 5){  //切换到PayUpdateFragment
            loadRootFragment(R.id.main_pay_password_container, PayUpdateFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }
}
