// Stand-in for the WeChat open SDK (the WeChat sign-in service, replaced here): a sign-in request is
// answered at once, as WeChat would, by opening the app's <package>.wxapi.WXEntryActivity with an
// authorisation code; handleIntent turns that intent back into the answer. The code stands for this
// device's WeChat account: the system property wechat.code, or an id made once and kept in preferences.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    /** The code WeChat gives this device's account. */
    public static String authCode(Context context) {
        String code = System.getProperty("wechat.code");
        if (code != null && !code.isEmpty()) {
            return code;
        }
        SharedPreferences prefs = context.getSharedPreferences("wechat_standin", Context.MODE_PRIVATE);
        code = prefs.getString("code", null);
        if (code == null) {
            code = "wx-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString("code", code).apply();
        }
        return code;
    }

    static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = authCode(context);
            resp.state = ((SendAuth.Req) req).state;
            resp.transaction = req.transaction;
            resp.lang = "zh_CN";
            resp.country = "CN";
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle bundle = intent == null ? null : intent.getExtras();
            if (bundle == null || !bundle.containsKey("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            switch (bundle.getInt("_wxapi_command_type")) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp(bundle);
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    resp.fromBundle(bundle);
                    break;
                default:
                    return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
