package com.landario.common_ad.shanhu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.Gson;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.util.ConfigPrefs;
import server.AppServer;

/**
 * The in-process server for the Coral task tests, with user 1001 logged in; the Coral stand-in
 * submits its tasks to the same server (system property base_url). Storage and phone permissions
 * are granted, as the list page asks for them.
 */
public class ShanhuServer {

    public static AppServer start() throws Exception {
        ConfigPrefs.instance = null;
        CommonRequestUtil.instance = null;
        CommonConfigUtil.instance = null;
        AppServer server = AppServer.start(0, Paths.get("stubs/server/data.json"));
        String url = "http://127.0.0.1:" + server.port() + "/";
        RetrofitUtil.setBaseUrl(url);
        System.setProperty("base_url", url);
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);
        ShadowEnvironment.addExternalDir("external");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        return server;
    }

    public static void stop(AppServer server) {
        System.clearProperty("base_url");
        if (server != null) server.stop();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
