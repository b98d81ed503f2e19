/*
 * Supplies a device identifier and an OAID, each cached in PrefsStore under a fixed key.
 * getDeviceId returns the cached value or builds one by trying telephony identifiers, then the
 * Android ID, then a random UUID, and stores the result. getOaid returns whatever is cached at
 * once, which may be null or empty, and when it is empty it starts an asynchronous fetch; a
 * non-empty result is saved only for later calls, so the current caller never sees it.
 */
package com.dalnonor.game.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.Utils;
import com.dalnonor.game.opensdk.oaid.GetOaidCallback;
import com.dalnonor.game.opensdk.oaid.OaidGetter;

import java.util.UUID;

import common.util.app.core.Logger;
import common.util.app.core.PrefsStore;
import common.util.app.core.TextChecker;

public class DeviceIdentifier {

    /**
     * Tries sources in order, each wrapped in its own catch so that a missing permission or an
     * unsupported call falls through to the next source. Because generateUuid is the last resort,
     * the returned value is never empty, and it is stored before returning. A null AppContext
     * raises a RuntimeException instead.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String generateDeviceId() {
        Context context = AppContext.getContext();
        if (context == null) {
            Logger.error("");
            throw new RuntimeException("");
        }
        String uuid = null;
        TelephonyManager tm = null;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            uuid = tm.getDeviceId();
        } catch (Exception e) {
        }

        // tm is null here if the service lookup threw; getImei and getMeid are tried only on Oreo
        // or later and only when tm is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null != tm) {
            if (TextUtils.isEmpty(uuid)) {
                try {
                    uuid = tm.getImei();
                } catch (Exception e) {
                }
            }

            if (TextUtils.isEmpty(uuid)) {
                try {
                    uuid = tm.getMeid();
                } catch (Exception e) {
                }
            }
        }

        if (TextUtils.isEmpty(uuid)) {
            try {
                uuid = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUuid();
        }
        //保存UUID
        PrefsStore.getInstance().put(KEY_UUID, uuid, true);
        return uuid;
    }

    /**
     * Prefers an OaidGetter supplied by the app config; otherwise it uses OaidHelper only when
     * OaidConfig.enabled is true. On both paths an empty or failed result is discarded, leaving
     * the cache empty so that the next getOaid call tries again.
     */
    private static void fetchOaid() {
        GameConfigStore.runWithConfig(AppContext.getContext(), new IdentityCallback() {
            @Override
            public void onConfig(AppConfig appConfig) {
                OaidGetter oaidGetter = appConfig.getOaidGetter();
                if (oaidGetter != null) { //外部提供OAID获取器
                    oaidGetter.getOaid(new GetOaidCallback() {
                        @Override
                        public void onSuccess(String oaid) {
                            if (!TextChecker.isEmpty(oaid)) {
                                PrefsStore.getInstance().put(KEY_OAID, oaid, true);
                            }
                        }
                    });
                } else { //检测OAID是否支持
                    boolean support = OaidConfig.enabled;
                    if (!support) {
                        Log.i("", "OAID Lib is not available");
                        return;
                    }
                    OaidHelper.requestOaid(Utils.d().getApplicationContext(), new Consumer<OaidHelper.OaidResult>() {
                        @Override
                        public void accept(OaidHelper.OaidResult oaidResult) {
                            String oaid = oaidResult.getOaid();
                            if (oaidResult.isSuccess() && !TextChecker.isEmpty(oaid)) {
                                PrefsStore.getInstance().put(KEY_OAID, oaid, true);
                            }
                        }
                    });
                }
            }
        });

    }

    private static final String KEY_UUID = "UUID_TAG";
    private static final String KEY_OAID = "OAID_TAG";

    /**
     * The cache is read first, and generation runs only when it is empty.
     */
    public static String getDeviceId() {
        String uuid = PrefsStore.getInstance().getString(KEY_UUID);
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateDeviceId();
        }
        return uuid;
    }

    /**
     * 返回缓存的OAID；缓存为空时异步获取并保存到缓存。
     *
     * @return 缓存的OAID，可能为NULL
     */
    @Nullable
    public static String getOaid() {
        String oaid = PrefsStore.getInstance().getString(KEY_OAID);
        // The fetch runs in the background, so a first call typically returns the empty cached
        // value while the fetch fills the cache for later calls.
        if (TextChecker.isEmpty(oaid)) {
            fetchOaid();
        }
        return oaid;
    }

    /**
     * 生成一个uuid
     *
     * @return uuid
     */
    private static String generateUuid() {
        // The 36-character UUID text loses its four hyphens, leaving 32 lowercase hex digits.
        return UUID.randomUUID().toString().replace("-", "").toLowerCase();
    }
}
