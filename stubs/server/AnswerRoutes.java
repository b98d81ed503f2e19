package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The quiz page's question (AnswerDetailActivity): answer/getAnswerRandom picks at random among the
 * questions the user has not answered yet (all of them once every one is answered), so that the
 * next question differs from the one just answered. The right answer stays on the server.
 * Registered from AppServer.routes().
 */
class AnswerRoutes {

    static void register(AppServer s) {
        s.on("answer/getAnswerRandom", r -> {
            JsonObject answered = AppServer.obj(r.user, "answered");
            JsonArray open = AppServer.filter(s.arr("questions"), q -> !answered.has(AppServer.str(q, "questionId")));
            JsonArray from = open.size() > 0 ? open : s.arr("questions");
            if (from.size() == 0) throw new AppServer.Fail(AppServer.NOT_FOUND, "暂无题目");
            JsonElement pick = from.get((int) (Math.random() * from.size()));
            JsonObject q = pick.getAsJsonObject().deepCopy();
            q.remove("right");
            return q;
        });
    }
}
