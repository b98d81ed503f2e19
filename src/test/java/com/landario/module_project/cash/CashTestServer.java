package com.landario.module_project.cash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.landario.module_project.cashrecord.CashRecordActivity;

import app.cash.record.CashRecordFragment;
import app.goldcoin.api.GoldCoinRepository;
import app.util.ConfigPrefs;
import app.withdraw.api.WithdrawRepository;
import server.AppServer;

/**
 * The in-process server for the withdraw tests: data.json with user 1001 (logged in) changed by
 * the test, and the page's permissions granted.
 */
public class CashTestServer {

    public static AppServer start(Consumer<JsonObject> changeDb) throws Exception {
        ConfigPrefs.instance = null;
        GoldCoinRepository.instance = null;
        WithdrawRepository.instance = null;
        CommonRequestUtil.instance = null;
        CommonConfigUtil.instance = null;
        BusinessUtil.instance = null;
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        changeDb.accept(db);
        Path data = Files.createTempFile("cash", ".json");
        Files.write(data, db.toString().getBytes(StandardCharsets.UTF_8));
        AppServer server = AppServer.start(0, data);
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        u.nickName = "小明";
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);
        // the device has a primary storage volume, for the all-files access check
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        return server;
    }

    /** User 1001 of the data, to change before the server starts. */
    public static JsonObject user1001(JsonObject db) {
        for (int i = 0; i < db.getAsJsonArray("users").size(); i++) {
            JsonObject u = db.getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("userId").getAsInt() == 1001) return u;
        }
        throw new IllegalStateException();
    }

    /** count withdraw records of user 1001 made with dataType ("1" Alipay, "2" WeChat), ids from firstId. */
    public static void addRecords(JsonObject db, int firstId, int count, String dataType) {
        JsonObject u = user1001(db);
        if (!u.has("cashRecords")) u.add("cashRecords", new JsonArray());
        for (int i = 0; i < count; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", firstId + i);
            r.addProperty("title", "记录" + (firstId + i));
            r.addProperty("money", 0.3);
            r.addProperty("status", 1);
            r.addProperty("createTime", "2024-01-02 10:00:00");
            r.addProperty("day", "2024-01-02");
            r.addProperty("dataType", dataType);
            u.getAsJsonArray("cashRecords").add(r);
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lays the window out at its screen size, so pagers and lists create their pages and rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible TextView under root showing text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The withdraw-records page's tab at position (0 WeChat, 1 Alipay), as the pager added it. */
    public static CashRecordFragment recordTab(CashRecordActivity activity, int position) {
        return (CashRecordFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.binding.viewPager.getId() + ":" + position);
    }
}
