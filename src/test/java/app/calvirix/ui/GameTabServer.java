package app.calvirix.ui;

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
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.util.ConfigPrefs;
import app.withdraw.api.WithdrawRepository;
import server.AppServer;
import task.network.TaskRepository;

/**
 * The in-process server for the game tab tests: data.json plus ten featured tasks, an SDK grid
 * (dataType 7) with the Coral row (id 20), and a withdrawal of user 1001 made today.
 */
public class GameTabServer {
    public static final int FEATURED = 10;

    public static AppServer start(boolean loggedIn) throws Exception {
        ConfigPrefs.instance = null;
        TaskRepository.instance = null;
        WithdrawRepository.instance = null;
        BusinessUtil.instance = null;
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray tasks = db.getAsJsonArray("tasks");
        for (int i = 0; i < FEATURED; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("adId", 100 + i);
            t.addProperty("title", "热门任务" + (i + 1));
            t.addProperty("typeId", 1);
            t.addProperty("serviceType", 2);
            t.addProperty("stepNum", 1);
            t.addProperty("featured", true);
            tasks.add(t);
        }
        JsonArray middle = db.getAsJsonArray("middleModules");
        middle.add(JsonParser.parseString("{\"id\": 20, \"title\": \"推荐应用\", \"dataType\": 7}"));
        JsonObject user = null;
        for (int i = 0; i < db.getAsJsonArray("users").size(); i++) {
            JsonObject u = db.getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("userId").getAsInt() == 1001) user = u;
        }
        JsonArray cash = new JsonArray();
        cash.add(JsonParser.parseString("{\"money\": 1.5, \"day\": \"" + LocalDate.now() + "\"}"));
        cash.add(JsonParser.parseString("{\"money\": 2.0, \"day\": \"2020-01-01\"}"));
        user.add("cashRecords", cash);
        Path data = Files.createTempFile("game", ".json");
        Files.write(data, db.toString().getBytes(StandardCharsets.UTF_8));
        AppServer server = AppServer.start(0, data);
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        if (loggedIn) {
            UserEntity u = new UserEntity();
            u.userId = 1001;
            u.sign = "key-1001";
            ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
            RetrofitUtil.setUser(u);
        } else {
            RetrofitUtil.setUser(null);
        }
        return server;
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
