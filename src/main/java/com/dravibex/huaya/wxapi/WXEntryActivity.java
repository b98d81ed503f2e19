/*
 * Receives WeChat SDK callbacks for login, share and mini-program launches. onCreate builds and
 * registers the API with the app id from preferences, then hands it the launching intent;
 * onNewIntent does the same for later intents. onResp turns each result into events or a toast and
 * then closes the activity.
 */
package com.dravibex.huaya.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.events.EventPoster;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), ConfigPrefs.getInstance().getString("account_weixinpay_appid"), true);
        wxApi.registerApp(ConfigPrefs.getInstance().getString("account_weixinpay_appid"));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored with setIntent and then handed over.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug("wx", "resp");
        Logger.debug("wx errCode", baseResp.errCode + "");
        // Only the success and auth-denied codes are acted on; any other code goes straight to
        // finish below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendMessageToWX.Resp) {
                    // A share result carries no code, so the same event is posted with an empty
                    // string.
                    EventPoster.getInstance().postDoubleString("微信登陆", "");
                } else if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    Logger.debug("wx sign", resp.country + " " + resp.state);
                    String code = resp.code;//即为所需的code
                    // The code is sent out twice: once as an in-process event and once as a
                    // broadcast that setPackage limits to this package.
                    EventPoster.getInstance().postDoubleString("微信登陆", code);
                    sendBroadcast(new Intent("com.dravibex.huaya.action_login_wx").setPackage(getPackageName()).putExtra("com.dravibex.huaya.key_data", code));
                } else if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                    Logger.debug("mini", ((WXLaunchMiniProgram.Resp) baseResp).extMsg);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showShortToast("操作受限");
                break;
        }
        // Runs for every response, so the activity closes once any result has been handled.
        finish();
    }
}
