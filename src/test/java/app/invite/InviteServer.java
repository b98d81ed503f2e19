package app.invite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.goldcoin.api.GoldCoinRepository;
import app.util.ConfigPrefs;
import invite.network.InviteRepository;
import server.AppServer;

/**
 * The in-process server for the invite tests: data.json, changed by the test, with user 1001
 * signed in.
 */
public class InviteServer {

    public static AppServer start(Consumer<JsonObject> change) throws Exception {
        ConfigPrefs.instance = null;
        InviteRepository.instance = null;
        GoldCoinRepository.instance = null;
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(db);
        Path data = Files.createTempFile("invite", ".json");
        Files.write(data, db.toString().getBytes(StandardCharsets.UTF_8));
        AppServer server = AppServer.start(0, data);
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);
        return server;
    }

    /** Adds n disciples of user 1001 (ids 2001...), the first `valid` of them with a task done. */
    public static void addDisciples(JsonObject db, int n, int valid) {
        JsonArray users = db.getAsJsonArray("users");
        for (int i = 0; i < n; i++) {
            JsonObject u = JsonParser.parseString("{\"nickName\": \"徒弟" + (i + 1) + "\", \"gold\": 100, \"recomUserId\": 1001}").getAsJsonObject();
            u.addProperty("userId", 2001 + i);
            if (i < valid) u.add("taskProgress", JsonParser.parseString("{\"1\": 1}"));
            users.add(u);
        }
    }

    public static JsonObject user(JsonObject db, int userId) {
        for (int i = 0; i < db.getAsJsonArray("users").size(); i++) {
            JsonObject u = db.getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("userId").getAsInt() == userId) return u;
        }
        return null;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lays the window out at its screen size, so the lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
