package server;

import com.google.gson.JsonObject;

/**
 * Test access to the in-process server's state for the withdraw tests (same package as the server).
 */
public class CashServerState {
    public static JsonObject user(AppServer server, int userId) {
        synchronized (server) {
            return server.userById(userId + "");
        }
    }

    public static int gold(AppServer server, int userId) {
        synchronized (server) {
            return AppServer.num(server.userById(userId + ""), "gold");
        }
    }

    public static void setGold(AppServer server, int userId, int gold) {
        synchronized (server) {
            server.userById(userId + "").addProperty("gold", gold);
        }
    }
}
