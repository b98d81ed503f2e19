package server;

import com.google.gson.JsonObject;

/**
 * What the server stand-in holds, for tests outside its package: read and changed while the
 * server does not answer a request.
 */
public class ServerState {
    public static JsonObject user(AppServer server, int userId) {
        synchronized (server) {
            return server.userById(userId + "");
        }
    }

    public static JsonObject userByWxCode(AppServer server, String code) {
        synchronized (server) {
            return AppServer.find(server.arr("users"), u -> AppServer.str(u, "wxCode").equals(code));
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

    /** The server's whole state. */
    public static JsonObject db(AppServer server) {
        return server.db;
    }
}
