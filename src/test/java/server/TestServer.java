package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.belnelin.common_dear.bean.UserEntity;
import com.dravibex.huaya.http.StartRepository;
import com.google.gson.Gson;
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
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.answer.http.AnswerRepository;
import app.goldcoin.api.GoldCoinRepository;
import app.util.ConfigPrefs;
import app.withdraw.api.WithdrawRepository;
import invite.network.InviteRepository;
import lantern.network.LanternRepository;
import task.network.TaskRepository;
import welveren.reward.WelveRenRewardRepository;

/**
 * The in-process server for the tests: AppServer on a free port over data.json (changed by the
 * test), RetrofitUtil pointed at it, user 1001 logged in, and the main looper run until a
 * condition holds.
 */
public class TestServer {
    public static final Path DATA = Paths.get("stubs/server/data.json");

    /** data.json, to change before the server starts. */
    public static JsonObject readData() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static AppServer start() throws Exception {
        return start(DATA);
    }

    /** Starts the server on data.json as change leaves it. */
    public static AppServer start(Consumer<JsonObject> change) throws Exception {
        JsonObject db = readData();
        change.accept(db);
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, db.toString().getBytes(StandardCharsets.UTF_8));
        return start(data);
    }

    /** Starts the server on data, with fresh preferences and repositories, and points RetrofitUtil at it. */
    public static AppServer start(Path data) throws Exception {
        ConfigPrefs.instance = null;
        GoldCoinRepository.instance = null;
        WithdrawRepository.instance = null;
        TaskRepository.instance = null;
        InviteRepository.instance = null;
        LanternRepository.instance = null;
        AnswerRepository.instance = null;
        StartRepository.instance = null;
        WelveRenRewardRepository.instance = null;
        CommonRequestUtil.instance = null;
        CommonConfigUtil.instance = null;
        BusinessUtil.instance = null;
        AppServer server = AppServer.start(0, data);
        RetrofitUtil.setBaseUrl(url(server, ""));
        return server;
    }

    /** Starts the server with user 1001 logged in. */
    public static AppServer startLoggedIn() throws Exception {
        AppServer server = start();
        logIn();
        return server;
    }

    /** Starts the server on data.json as change leaves it, with user 1001 logged in. */
    public static AppServer startLoggedIn(Consumer<JsonObject> change) throws Exception {
        AppServer server = start(change);
        logIn();
        return server;
    }

    public static String url(AppServer server, String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    public static void stop(AppServer server) {
        if (server != null) server.stop();
        RetrofitUtil.setUser(null);
    }

    /** The user of the data with this id, to change before the server starts. */
    public static JsonObject user(JsonObject db, int userId) {
        for (int i = 0; i < db.getAsJsonArray("users").size(); i++) {
            JsonObject u = db.getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("userId").getAsInt() == userId) return u;
        }
        throw new IllegalStateException("no user " + userId);
    }

    /** User 1001 of data.json with its login key, to log in. */
    public static UserEntity user1001() {
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        return u;
    }

    public static UserEntity logIn() {
        return logIn(user1001());
    }

    /** Saves u as the app's user and sends its login with every request. */
    public static UserEntity logIn(UserEntity u) {
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);
        return u;
    }

    public static void logOut() {
        RetrofitUtil.setUser(null);
    }

    /** A primary storage volume and the storage and phone permissions that pages ask for. */
    public static void grantStorage() {
        ShadowEnvironment.addExternalDir("external");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    /** Runs the main looper until condition holds, at most about 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** As await, moving the main looper's clock on too (for messages posted with a delay). */
    public static void awaitWithClock(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
}
