/*
 * Receives WeChat SDK payment results and passes them on as an event. It creates and registers the
 * API with the stored app id, then hands it the launching intent and each new one. onResp acts
 * only on pay responses.
 */
package com.dravibex.huaya.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.events.EventPoster;
import app.util.ConfigPrefs;
import app.util.Logger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = ConfigPrefs.getInstance().getString("account_weixinpay_appid");

        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), appId, true);
        wxApi.registerApp(appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug("wechat", "onPayFinish, errCode = " + baseResp.errCode);
        // Responses of any other type are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The error code is sent as a string, with a flag that is true only for 0; for
            // example, -2 posts "-2" with false.
            EventPoster.getInstance().postFlagged("com.belnelin.ttqw.key_data", baseResp.errCode + "", baseResp.errCode == 0);
            finish();
        }
    }
}
