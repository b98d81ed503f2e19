/*
 * Builds the server state that the game tab tests expect and sets the client's login to match. The
 * lambda passed to TestServer.start edits the parsed database before it is served, and the login
 * is switched once start has returned.
 */
package app.calvirix.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

import server.AppServer;
import server.TestServer;

/**
 * The in-process server for the game tab tests: data.json plus ten featured tasks and a withdrawal
 * of user 1001 made today.
 */
public class GameTabServer {
    public static final int FEATURED = 10;

    public static AppServer start(boolean loggedIn) throws Exception {
        AppServer server = TestServer.start(db -> {
            JsonArray tasks = db.getAsJsonArray("tasks");
            // adIds run 100 to 109; serviceType 2 keeps these tasks out of the recommended list,
            // which CalviRixFragmentTest expects to hold only adIds 1 and 2.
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
            JsonArray cash = new JsonArray();
            // LocalDate.now() prints as yyyy-MM-dd in the default time zone, so one record falls
            // on the run's own day and the other on an old fixed day.
            cash.add(JsonParser.parseString("{\"money\": 1.5, \"day\": \"" + LocalDate.now() + "\"}"));
            cash.add(JsonParser.parseString("{\"money\": 2.0, \"day\": \"2020-01-01\"}"));
            TestServer.user(db, 1001).add("cashRecords", cash);
        });
        if (loggedIn) {
            TestServer.logIn();
        } else {
            TestServer.logOut();
        }
        return server;
    }
}
