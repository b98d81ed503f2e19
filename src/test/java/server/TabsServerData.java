package server;

import com.google.gson.JsonObject;

/**
 * The server stand-in's whole state, for the main page's tests outside its package.
 */
public class TabsServerData {
    public static JsonObject db(AppServer server) {
        return server.db;
    }
}
