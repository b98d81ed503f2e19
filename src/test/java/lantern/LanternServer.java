package lantern;

import java.io.InputStream;
import java.net.URL;

import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The in-process server (data.json) for the lantern tests, with user 1001 logged in.
 */
public class LanternServer {
    public final AppServer server;

    public LanternServer() throws Exception {
        server = TestServer.startLoggedIn();
    }

    /** The user finishes n tasks: n paid video turns. */
    public void doTasks(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            try (InputStream in = new URL(TestServer.url(server, "video/getUserVideoReward?userId=1001&acc_sign=key-1001")).openStream()) {
                in.readAllBytes();
            }
        }
    }

    public int gold() {
        return ServerState.gold(server, 1001);
    }

    public void stop() {
        TestServer.stop(server);
    }
}
