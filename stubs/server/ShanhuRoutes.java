package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Coral (Shanhu) download tasks. coral/taskSubmit is the callback the Coral backend makes when a
 * user finishes an ad's task (the SDK stand-in's RewardTask.submit posts it with the account_id,
 * login_key and task_type the app gave ADLoader, and ad_id): it counts one task a day per ad for the
 * user. The welfare config whose aim is "shanhu" (id 16) then answers with that count:
 * configData {"finishCount","needNum","statusStr"} and status 0 not done, 1 done (can withdraw / be
 * received), 2 received today; statusStr is the label MyConfigAdapter styles (领奖励, 已完成, else the
 * count). The "my" tab's list (config/getWelfareTaskModule) carries the same. Receiving it needs the
 * count. Registered from AppServer.routes() after the welfare routes, so these answers are the ones served.
 */
class ShanhuRoutes {
    static final String AIM = "shanhu", COUNT = "shanhu";

    static void register(AppServer s) {
        s.pub("coral/taskSubmit", r -> {
            JsonObject u = s.userById(r.s("account_id"));
            if (u == null || !AppServer.str(u, "sign").equals(r.s("login_key"))) {
                throw new AppServer.Fail(AppServer.NOT_LOGGED_IN, "用户不存在或登录已失效");
            }
            if (!AppServer.oncePerDay(u, "coral." + r.s("ad_id"))) {
                throw new AppServer.Fail(AppServer.REFUSED, "该任务今日已完成");
            }
            AppServer.countUp(u, COUNT);
            AppServer.arr(u, "coralTasks").add(AppServer.o("adId", r.s("ad_id"), "taskType", r.s("task_type"), "createTime", AppServer.now()));
            r.msg = "任务完成";
            return AppServer.o("finishCount", AppServer.dailyCount(u, COUNT));
        });

        // the "my" tab's list carries the Coral entry's status as the single config does
        AppServer.Handler list = s.logged.get("config/getWelfareTaskModule");
        s.on("config/getWelfareTaskModule", r -> {
            JsonArray a = (JsonArray) list.handle(r);
            for (int i = 0; i < a.size(); i++) {
                if (AIM.equals(AppServer.str(a.get(i).getAsJsonObject(), "aim"))) a.set(i, shanhu(r.user, a.get(i).getAsJsonObject()));
            }
            return a;
        });
        AppServer.Handler status = s.logged.get("config/welfareConfigStatus");
        s.on("config/welfareConfigStatus", r -> {
            JsonObject t = config(s, r);
            return t == null ? status.handle(r) : shanhu(r.user, t);
        });
        AppServer.Handler receive = s.logged.get("config/receiveWelfareTask");
        s.on("config/receiveWelfareTask", r -> {
            JsonObject t = config(s, r);
            if (t != null && AppServer.dailyCount(r.user, COUNT) < Math.max(1, AppServer.num(t, "needNum"))) {
                throw new AppServer.Fail(AppServer.REFUSED, "请先完成" + AppServer.num(t, "needNum") + "个试玩任务");
            }
            return receive.handle(r);
        });
    }

    /** The welfare config asked for when it is the Coral one, else null. */
    static JsonObject config(AppServer s, AppServer.Req r) {
        return AppServer.find(s.arr("welfareTasks"), x -> AppServer.num(x, "id") == r.i("configId") && AIM.equals(AppServer.str(x, "aim")));
    }

    static JsonObject shanhu(JsonObject u, JsonObject t) {
        JsonObject e = AppServer.welfareTask(u, t);
        int done = AppServer.dailyCount(u, COUNT), need = Math.max(1, AppServer.num(t, "needNum"));
        if (AppServer.num(e, "status") != 2) e.addProperty("status", done >= need ? 1 : 0);
        e.addProperty("configData", AppServer.o("finishCount", done, "needNum", need,
                "statusStr", AppServer.num(e, "status") == 2 ? "已完成" : done >= need ? "领奖励" : done + "/" + need).toString());
        return e;
    }
}
