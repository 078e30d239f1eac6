/*
 * Subscribes to the event bus from initView until onDestroy. Events with code 2 or 3 each replace
 * the root fragment of the one container, and any other code is ignored. The account from the
 * code-2 event is kept in a field so that the code-3 step can receive it, since the code-3 event
 * carries no data of its own here.
 */
package com.ralrevel.module_main.ui.login;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.ui.fragment.CheckSecretGuardSecretGuardFragment;
import com.ralrevel.module_main.ui.login.fragment.ForgetSelectedTypeFragment;
import com.ralrevel.module_main.ui.login.fragment.ForgetUpdateFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the forgotten-password flow in one container: choose the way to check the account, check
 * it (event 2), then set the new password (event 3).
 */
public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Set only by a code-2 event, so a code-3 event that arrives first passes null to
     * ForgetUpdateFragment.
     */
    private String account;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_forget_password;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without that call the bus would keep delivering
        // to, and holding, a destroyed activity.
        EventBusUtils.register(this);
        initStatusBar(true);
        setTitles(R.string.main_forget_password);
        loadRootFragment(R.id.main_forget_password_container, ForgetSelectedTypeFragment.newInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        if (event.getCode() == 2) {
            // A code-2 event must carry ForgetIntentData; any other payload throws
            // ClassCastException here on the main thread.
            ForgetIntentData data = (ForgetIntentData) event.getData();
            account = data.getAccount();
            loadRootFragment(R.id.main_forget_password_container, CheckSecretGuardSecretGuardFragment.newInstance(data.getCheckType(), data.getAccount(), false));
        } else if (event.getCode() == 3) {
            loadRootFragment(R.id.main_forget_password_container, ForgetUpdateFragment.newInstance(account));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
