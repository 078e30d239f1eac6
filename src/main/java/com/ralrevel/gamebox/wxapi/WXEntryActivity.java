package com.ralrevel.gamebox.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat SDK's entry: WeChat answers the login screen's SendAuth request here. A granted
 * sign-in hands the account of that WeChat user ("wx" + openid, as the QQ and Weibo sign-ins make
 * theirs) to LoginActivity through EventBus code 0x1.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APPID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusUtils.sendEvent(new EventBusEvent<>(0x1, MD5Tools.MD516("wx" + resp.openId)));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(this, "授权取消");
            } else {
                ToastUtils.showToast(this, "授权失败");
            }
        }
        finish();
    }
}
