/*
 * Shows customer-service contact details (WeChat, QQ and phone) fetched through CustomerPresenter,
 * and copies any of them to the clipboard when the user taps it. initView registers this activity
 * as the click listener of the three text views. initData gets the clipboard service and then
 * starts the fetch, and getCustomerInfoSuccess fills the views. A tap copies whatever text the
 * view shows at that moment, so a tap before the fetch succeeds copies the layout's initial text.
 */
package com.ralrevel.module_main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.CustomerInfoBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.CustomerPresenter;
import com.ralrevel.module_main.view.CustomerView;

public class CustomerActivity extends BaseActivity<CustomerPresenter, MainModel> implements CustomerView {
    private AppCompatTextView main_customer_weChat;
    private AppCompatTextView main_customer_qq;
    private AppCompatTextView main_customer_tel;
    private ClipboardManager clipboardManager;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_customer;
    }

    @Override
    protected void initView() {
        main_customer_weChat = findViewById(R.id.main_customer_weChat);
        main_customer_qq = findViewById(R.id.main_customer_qq);
        main_customer_tel = findViewById(R.id.main_customer_tel);
        main_customer_weChat.setOnClickListener(this);
        main_customer_qq.setOnClickListener(this);
        main_customer_tel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.main_customerCenter);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mPresenter.getCustomerInfo();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so that any click handling in BaseActivity still happens, and
        // the id checks below only add the copy behaviour.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_customer_weChat) {
            copyText(main_customer_weChat);
        } else if (id == R.id.main_customer_qq) {
            copyText(main_customer_qq);
        } else if (id == R.id.main_customer_tel) {
            copyText(main_customer_tel);
        }
    }

    /**
     * 复制客服信息 复制到剪切板
     * @param textView 当前内容
     */
    private void copyText(TextView textView) {
        // "Label" is only the clip's description. The copied content is the view's current text,
        // for example the WeChat value that getCustomerInfoSuccess set.
        ClipData clipData = ClipData.newPlainText("Label", textView.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");
    }

    @Override
    public void getCustomerInfoSuccess(CustomerInfoBean customerInfoBean) {
        main_customer_weChat.setText(customerInfoBean.getXy_cs_wechat());
        main_customer_qq.setText(customerInfoBean.getXy_cs_qq());
        main_customer_tel.setText(customerInfoBean.getXy_cs_phone());
    }

    @Override
    public void getCustomerInfoFail(String error) {
        ToastUtils.showToast(mContext, error);
    }
}
