package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server side of the 88-lantern activity (lantern/network LanternApi, and hasLantern of
 * CommonApi). The lanterns of data.json light in order as the user's tasks count up: a task is a
 * paid entry of the user's gold log, and lantern n is lit once the user has done its needTasks.
 * flushLantern reports a lantern lit since the last flush once (hasNew); getLanternReward pays
 * config lantern_reward gold once, when every lantern is lit; after that the activity is done.
 * Registered from AppServer.routes().
 */
class LanternRoutes {

    static void register(AppServer s) {
        // Open until the reward is paid; then done.
        s.on("lantern/hasLantern", r -> AppServer.o("hasActivity", !AppServer.bool(r.user, "lanternRewarded"),
                "done", AppServer.bool(r.user, "lanternRewarded")));
        s.on("lantern/getLanternList", r -> {
            int lit = lit(s, r.user);
            JsonArray list = new JsonArray();
            for (int i = 0; i < s.arr("lanterns").size(); i++) {
                JsonObject l = s.arr("lanterns").get(i).getAsJsonObject().deepCopy();
                l.addProperty("status", i < lit ? 1 : 0);
                list.add(l);
            }
            return AppServer.o("lanternList", list);
        });
        // Everyone who has lit a lantern, with the last one lit.
        s.on("lantern/getLanternUserList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.arr("users")) {
                JsonObject u = e.getAsJsonObject();
                int lit = lit(s, u);
                if (lit > 0) {
                    list.add(AppServer.o("faceUrl", AppServer.str(u, "faceUrl"), "nickName", AppServer.str(u, "nickName"),
                            "title", AppServer.str(lantern(s, lit - 1), "title")));
                }
            }
            return list;
        });
        s.on("lantern/flushLantern", r -> {
            int lit = lit(s, r.user);
            boolean hasNew = lit > AppServer.num(r.user, "lanternSeen");
            r.user.addProperty("lanternSeen", lit);
            int size = s.arr("lanterns").size();
            return AppServer.o("hasActivity", true, "done", AppServer.bool(r.user, "lanternRewarded"), "hasNew", hasNew,
                    "nowLanternSort", lit > 0 ? AppServer.num(lantern(s, lit - 1), "sort") : 0,
                    "nextLanternSubTips", lit < size ? AppServer.str(lantern(s, lit), "subDescribe") : "");
        });
        s.on("lantern/getLanternReward", r -> {
            int left = s.arr("lanterns").size() - lit(s, r.user);
            if (left > 0) throw new AppServer.Fail(AppServer.REFUSED, "还有" + left + "盏灯笼未点亮，点亮全部灯笼才能领取奖励");
            if (AppServer.bool(r.user, "lanternRewarded")) throw new AppServer.Fail(AppServer.REFUSED, "奖励已领取");
            r.user.addProperty("lanternRewarded", true);
            int reward = s.cfg("lantern_reward");
            AppServer.gold(r.user, reward, "88灯笼奖励");
            r.msg = "灯笼全部点亮，获得" + reward + "金币";
            return new JsonObject();
        });
    }

    static JsonObject lantern(AppServer s, int index) {
        return s.arr("lanterns").get(index).getAsJsonObject();
    }

    /** The user's tasks done: the paid entries of the gold log. */
    static int tasksDone(JsonObject u) {
        int n = 0;
        for (JsonElement e : AppServer.arr(u, "goldLog")) {
            if (AppServer.num(e.getAsJsonObject(), "gold") > 0) n++;
        }
        return n;
    }

    /** How many lanterns, in order, the user's tasks have lit. */
    static int lit(AppServer s, JsonObject u) {
        int tasks = tasksDone(u), lit = 0;
        while (lit < s.arr("lanterns").size() && tasks >= AppServer.num(lantern(s, lit), "needTasks")) lit++;
        return lit;
    }
}
