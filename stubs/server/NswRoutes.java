package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The new-user 5-day super withdraw (app/withdraw/api WithdrawApi, newActivity/...): data.json's
 * "nsw" lists the steps (days, each paying totalReward yuan) and the tasks every step asks for.
 * A task's progress: the video task (taskType 1) is counted by the app, which claims it once
 * watched; a task-list task (taskType 5) counts the user's finished task-wall tasks (taskProgress
 * at the task's stepNum). A claim marks the task taken; when every task of the step is taken the
 * step's amount is withdrawn (a cash record) and the next step starts with a fresh time limit.
 * Registered from AppServer.routes().
 */
class NswRoutes {

    static void register(AppServer s) {
        s.on("newActivity/list", r -> list(s, r.user));
        s.on("newActivity/receiveTask", r -> receive(s, r.user, r.i("modelId"), r.i("taskType")));
    }

    static JsonObject list(AppServer s, JsonObject u) {
        JsonObject st = s.nsw(u), conf = s.db.getAsJsonObject("nsw");
        JsonArray confSteps = AppServer.arr(conf, "steps");
        boolean allDone = AppServer.num(st, "stepNo") > confSteps.size();
        int stepNo = Math.min(AppServer.num(st, "stepNo"), confSteps.size());
        JsonArray steps = new JsonArray(), tasks = new JsonArray();
        for (JsonElement e : confSteps) {
            int no = AppServer.num(e.getAsJsonObject(), "stepNo");
            int status = no < stepNo || allDone ? 1 : no == stepNo ? 0 : -1;
            steps.add(AppServer.o("stepNo", no, "isToday", no == stepNo, "status", status,
                    "totalReward", AppServer.num(e.getAsJsonObject(), "totalReward")));
        }
        for (JsonElement e : AppServer.arr(conf, "tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int done = progress(s, u, t);
            boolean taken = allDone || AppServer.bool(st, key(stepNo, t));
            t.addProperty("doneNum", Math.min(done, AppServer.num(t, "num")));
            t.addProperty("status", taken ? 1 : done >= AppServer.num(t, "num") ? 0 : -1);
            tasks.add(t);
        }
        float rest = allDone ? 0 : AppServer.num(confSteps.get(stepNo - 1).getAsJsonObject(), "totalReward");
        float next = stepNo < confSteps.size() ? AppServer.num(confSteps.get(stepNo).getAsJsonObject(), "totalReward") : 0;
        return AppServer.o("stepNo", stepNo,
                "expireMilliSecond", allDone ? 0 : Math.max(0, st.get("expireAt").getAsLong() - System.currentTimeMillis()),
                "expireAddHour", s.cfg("nsw_add_hours"), "popOpenWin", !allDone && AppServer.oncePerDay(u, "nswOpen"),
                "restCash", rest, "restStepReward", next, "stepRecords", steps, "taskRecords", tasks);
    }

    static JsonObject receive(AppServer s, JsonObject u, int modelId, int taskType) {
        JsonObject st = s.nsw(u), conf = s.db.getAsJsonObject("nsw");
        JsonArray confSteps = AppServer.arr(conf, "steps");
        JsonObject t = AppServer.find(AppServer.arr(conf, "tasks"),
                x -> AppServer.num(x, "modelId") == modelId && AppServer.num(x, "taskType") == taskType);
        if (t == null) throw new AppServer.Fail(AppServer.NOT_FOUND, "任务不存在");
        int stepNo = AppServer.num(st, "stepNo");
        if (stepNo > confSteps.size()) throw new AppServer.Fail(AppServer.REFUSED, "活动已结束");
        if (AppServer.bool(st, key(stepNo, t))) throw new AppServer.Fail(AppServer.REFUSED, "该任务已领取");
        if (taskType != 1 && progress(s, u, t) < AppServer.num(t, "num")) {
            throw new AppServer.Fail(AppServer.REFUSED, "任务还未完成，完成后再来领取吧～");
        }
        st.addProperty(key(stepNo, t), true);
        int reward = AppServer.num(confSteps.get(stepNo - 1).getAsJsonObject(), "totalReward");
        for (JsonElement e : AppServer.arr(conf, "tasks")) {
            if (!AppServer.bool(st, key(stepNo, e.getAsJsonObject()))) {
                return AppServer.o("message", "领取成功，完成今日剩余任务即可提现" + reward + "元");
            }
        }
        JsonArray records = AppServer.arr(u, "cashRecords");
        records.add(AppServer.o("id", records.size() + 1, "title", reward + "元", "money", reward, "status", 0,
                "createTime", AppServer.now(), "day", AppServer.today(), "dataType", "nsw"));
        st.addProperty("stepNo", stepNo + 1);
        st.addProperty("finished", stepNo + 1 > confSteps.size());
        st.addProperty("expireAt", System.currentTimeMillis() + s.cfg("nsw_expire_hours") * 3600000L);
        return AppServer.o("message", "恭喜！第" + stepNo + "天的" + reward + "元已提现");
    }

    static String key(int stepNo, JsonObject task) {
        return "task" + stepNo + "." + AppServer.num(task, "modelId");
    }

    /** How far the user is with the task; the app keeps the video count itself (0 here). */
    static int progress(AppServer s, JsonObject u, JsonObject task) {
        if (AppServer.num(task, "taskType") != 5) {
            return 0;
        }
        int done = 0;
        JsonObject p = AppServer.obj(u, "taskProgress");
        for (JsonElement e : s.arr("tasks")) {
            String id = AppServer.str(e.getAsJsonObject(), "adId");
            if (p.has(id) && p.get(id).getAsInt() >= AppServer.num(e.getAsJsonObject(), "stepNum")) done++;
        }
        return done;
    }
}
