package com.landario.module_project.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.goldcoin.api.GoldCoinRepository;
import app.util.ConfigPrefs;
import app.withdraw.api.WithdrawRepository;
import lantern.network.LanternRepository;
import server.AppServer;
import server.ServerState;
import server.TabsServerData;

/**
 * The in-process server (data.json) for the main page's tests, with user 1001 logged in or nobody.
 */
public class TabsServer {
    public final AppServer server;

    public TabsServer(boolean loggedIn) throws Exception {
        ConfigPrefs.instance = null;
        GoldCoinRepository.instance = null;
        WithdrawRepository.instance = null;
        LanternRepository.instance = null;
        CommonRequestUtil.instance = null;
        // the game tab asks for storage and phone permissions; Environment.isExternalStorageManager
        // needs an external storage directory
        ShadowEnvironment.addExternalDir("external");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        server = AppServer.start(0);
        RetrofitUtil.setBaseUrl(url(""));
        if (loggedIn) {
            UserEntity u = new UserEntity();
            u.userId = 1001;
            u.sign = "key-1001";
            u.nickName = "小明";
            ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
            RetrofitUtil.setUser(u);
        } else {
            RetrofitUtil.setUser(null);
        }
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    /** Releases a version with this code whose package the server serves. */
    public void release(int code, int hard) {
        JsonObject v = new JsonObject();
        v.addProperty("code", code);
        v.addProperty("url", url("download/huaya.apk"));
        v.addProperty("tips", "<p>修复已知问题</p>");
        v.addProperty("hard", hard);
        JsonArray versions = new JsonArray();
        versions.add(v);
        TabsServerData.db(server).add("versions", versions);
    }

    public JsonObject user() {
        return ServerState.user(server, 1001);
    }

    public int gold() {
        return user().get("gold").getAsInt();
    }

    public void stop() {
        server.stop();
        RetrofitUtil.setUser(null);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // FileDownloader's message station posts with a delay, so the clock moves on too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
