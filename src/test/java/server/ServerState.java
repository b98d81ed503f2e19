package server;

import com.google.gson.JsonObject;

/**
 * What the server stand-in holds, for tests outside its package.
 */
public class ServerState {
    public static JsonObject user(AppServer server, int userId) {
        return server.userById(userId + "");
    }

    public static JsonObject userByWxCode(AppServer server, String code) {
        return AppServer.find(server.arr("users"), u -> AppServer.str(u, "wxCode").equals(code));
    }
}
