/*
 * Drives a one-key phone login through OneKeyLoginManager for one activity and page tag.
 * startLogin marks a login in progress in ConfigPrefs, may require mobile data, installs a custom
 * auth view and opens the auth page with a pre-result callback and an auth-result callback. A code
 * other than 1000 in either callback goes to showErrorAndFinish. A 1000 auth result yields a token
 * that is sent to the server, and a successful submit clears the stored flag and error keys and
 * notifies the listener. pageTag decides whether errors open ShanYanCenterActivity or are shown on
 * the current activity.
 */
package app.login;

import android.app.Activity;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.UserEntity;
import com.belnelin.shanyan.activity.ShanYanCenterActivity;

import app.login.callback.AuthResultListener;
import app.login.ui.ShanyanLoginViewFactory;
import app.ui.AnalyticsReporter;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 登录辅助类
 */
public class ShanYanLoginHelper {
    public Activity activity;
    public String pageTag;
    public CompositeDisposable disposableBag;

    /**
     * pageTag is compared with the center-page tag in startLogin and showErrorAndFinish, and the
     * disposable bag is handed to the observer of the token request.
     */
    public ShanYanLoginHelper(Activity activity, String pageTag, CompositeDisposable disposableBag) {
        this.activity = activity;
        this.pageTag = pageTag;
        this.disposableBag = disposableBag;
        // The prefetch outcome is only logged; startLogin neither waits for it nor reads it.
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> Logger.debug("闪验短信预取号", "预取号： code==" + code + "   result==" + result));
    }

    private void handlePreResult(int code, String result) {
        // Only failures are handled here; on 1000 nothing happens and the auth callback carries
        // the flow on.
        if (code != 1000) {
            showErrorAndFinish(code, result);
        }
    }

    private void handleAuthResult(final AuthResultListener resultListener, int code, String result) {
        if (code != 1000) {
            showErrorAndFinish(code, result);
        } else {
            try {
                // fastjson throws on a result that is not JSON, and the catch below only logs, so
                // no toast or navigation follows; the token itself is masked in the log.
                String token = JSON.parseObject(result).getString("token");
                Logger.debug("闪验短信验证token==", token == null ? "null" : "***");
                if (StringUtils.isNotBlank(token)) {
                    CommonRequestUtil.getInstance().submitShanYanTokenData(token, new BaseObserver<BaseEntity>(disposableBag) {
                        @Override
                        public void onSuccess(BaseEntity t, String msg) {
                            // Resets the in-progress flag set in startLogin, and the secondary
                            // error code and message that the 1023 branch of showErrorAndFinish
                            // reads back.
                            ConfigPrefs.getInstance().putBoolean2("sp_is_shanyan", false);
                            ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_shanyan_other_error_code", 0);
                            ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_shanyan_other_error_msg", "");
                            if (resultListener != null) {
                                resultListener.onAuthResult(1000, "闪验成功", pageTag);
                            }
                        }

                        @Override
                        public void onFailed(String msg, int code) {
                            ToastUtils.showShortToast(msg);
                        }

                        @Override
                        public void onFinish() {
                            // Closing the auth page sits in onFinish, not in onSuccess or
                            // onFailed.
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        }
                    });
                }
            } catch (Exception e) {
                Logger.debug("闪验数据异常===", e.getMessage());
            }
        }
    }

    public final void showErrorAndFinish(int code, String result) {
        UserEntity userInfo = BaseApplication.getInstance().getUserInfo();
        String innerDesc = "";
        // innerDesc starts as the description from the result JSON; if parsing fails it stays
        // empty, and the code checks below may replace it.
        try {
            innerDesc = JSON.parseObject(result).getString("innerDesc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (code == 1011) {//用户取消登录
            // The cancel path reports to analytics, toasts and returns early, so it neither
            // navigates nor calls finishAuthActivity.
            Logger.debug("请参照以上自助解决，错误码", "用户取消登陆" + code);
            if (userInfo != null) {
                AnalyticsReporter.reportVersionError(activity, "示例ID" + userInfo.userId + "，请参照以上自助解决，错误码" + code + "=用户取消登陆");
            } else {
                AnalyticsReporter.reportVersionError(activity, "请参照以上自助解决，错误码" + code + "=用户取消登陆");
            }
            ToastUtils.showShortToast("由于点击返回 登录失败");
            return;
        }

        if (code == 1032) {
            innerDesc = "用户禁用";
        } else if (code == 1007) {
            innerDesc = "网络较差请求失败，请稍后重试";
        } else if (code == 1031) {
            innerDesc = "请求频繁，请稍后点再次进入";
        } else if (code == 1023) {
            // For 1023 the shown code and text come from a secondary code and message kept in
            // ConfigPrefs, under the keys a successful submit resets to 0 and empty; with the
            // default 0 neither branch runs, so 1023 and the JSON description are shown.
            int other_error_code = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_shanyan_other_error_code", 0);
            String other_error_msg = ConfigPrefs.getInstance().getString("com.belnelin.ttqwsp_shanyan_other_error_msg");
            //其他错误处理
            if (other_error_code == -2) {
                code = other_error_code;
                other_error_msg = "物联网卡不支持，若是双卡手机先关闭此卡开启正常有流量的卡，再次重试";
                innerDesc = other_error_msg;
            } else if (other_error_code > 0) {
                if (other_error_code == 1023 || other_error_code == 10000 || other_error_code == 80800 || other_error_code == 10003 || other_error_code == 200024) {
                    other_error_msg = "请关闭wifi，打开数据网络后重试";
                } else if (other_error_code == 102103 || other_error_code == 10004 || other_error_code == 80004 || other_error_code == 200027) {
                    other_error_msg = "请打开数据网络后，点再次进入";
                } else if (other_error_code == 103111 || other_error_code == 200028) {
                    other_error_msg = "请关闭代理 关闭wifi，打开数据网络后重试";
                } else if (other_error_code == 105002) {
                    other_error_msg = "暂不支持物联网手机卡";
                }
                code = other_error_code;
                innerDesc = other_error_msg;
            }
        }

        if (userInfo != null) {
            ToastUtils.showShortToast("示例ID" + userInfo.userId + "，请参照以上自助解决，错误码" + code + "," + innerDesc);
        } else {
            ToastUtils.showShortToast("请参照以上自助解决，错误码" + code + "，" + innerDesc);
        }

        // Outside the center page the error is forwarded to ShanYanCenterActivity with the final
        // code and text; on the center page it is shown in place, and only when the activity
        // really is that type.
        if (!"闪验中间页面".equals(pageTag)) {
            GotoManager.getInstance().toShanYanCenterActivity("", code, innerDesc, pageTag);
        } else {
            if (activity instanceof ShanYanCenterActivity) {
                ((ShanYanCenterActivity) activity).showShanYanError(pageTag, innerDesc, code);
            }
        }

        // Every path except the cancel return ends by closing the auth page.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    public void startLogin(AuthResultListener resultListener) {
        // The flag is set before any check, so it stays true after the mobile-data return below
        // and is cleared only by a successful submit.
        ConfigPrefs.getInstance().putBoolean2("sp_is_shanyan", true);

        if ("闪验中间页面".equals(pageTag)) {
            // Only the center page checks mobile data; isMobileDataEnabled also returns false when
            // its reflection fails, which stops the login here as well.
            boolean mobileDataEnabled = NetworkUtils.isMobileDataEnabled(activity);
            if (!mobileDataEnabled) {
                ToastUtils.showShortToast("请先打开手机移动网络");
                return;
            }
        }
        // The custom view is set before openLoginAuth so the page opened next uses it.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanLoginViewFactory.buildLoginView(BaseApplication.getAppContext(), activity), null);
        OneKeyLoginManager.getInstance().openLoginAuth(false,
                (code, result) -> handlePreResult(code, result)
                , (code, result) -> handleAuthResult(resultListener, code, result));
    }
}
