package lantern;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.Gson;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import app.util.ConfigPrefs;
import lantern.network.LanternRepository;
import server.AppServer;
import server.ServerState;

/**
 * The in-process server (data.json) for the lantern tests, with user 1001 logged in.
 */
public class LanternServer {
    public final AppServer server;

    public LanternServer() throws Exception {
        ConfigPrefs.instance = null;
        LanternRepository.instance = null;
        server = AppServer.start(0);
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);
    }

    /** The user finishes n tasks: n paid video turns. */
    public void doTasks(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/video/getUserVideoReward?userId=1001&acc_sign=key-1001").openStream()) {
                in.readAllBytes();
            }
        }
    }

    public int gold() {
        return ServerState.user(server, 1001).get("gold").getAsInt();
    }

    public void stop() {
        server.stop();
        RetrofitUtil.setUser(null);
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
