package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The new-user 5-day super withdraw (app/withdraw/api WithdrawApi, newActivity/...): data.json's
 * "nsw" lists the steps (days, each paying totalReward yuan) and the tasks every step asks for.
 * A task's progress counts per step: the video task (taskType 1) is counted by the app, which
 * claims it once watched; the download task (taskType 2) counts the Coral trials the app's Coral
 * SDK submits with the page's task_type 103; the quiz task (taskType 4) counts the right answers
 * the quiz page submits; a task-list task (taskType 5) counts the user's finished task-wall tasks
 * (taskProgress at the task's stepNum). A done task can be claimed, which marks it taken. The step
 * is withdrawable (status 1) once all its tasks are done; the claim of its last task withdraws the
 * step's amount (a cash record with the payout type: 1 Alipay when the user bound one, else 2
 * WeChat) and the next step starts with a fresh time limit. Registered from AppServer.routes()
 * after the answer and Coral routes, whose reports it counts.
 */
class NswRoutes {
    static final String CORAL_TASK_TYPE = "103";

    static void register(AppServer s) {
        s.on("newActivity/list", r -> list(s, r.user));
        s.on("newActivity/receiveTask", r -> receive(s, r.user, r.i("modelId"), r.i("taskType")));
        AppServer.Handler answer = s.logged.get("answer/submitAnswer");
        s.on("answer/submitAnswer", r -> {
            JsonObject a = (JsonObject) answer.handle(r);
            if (AppServer.bool(a, "right")) report(s, r.user, 4);
            return a;
        });
        AppServer.Handler coral = s.open.get("coral/taskSubmit");
        s.pub("coral/taskSubmit", r -> {
            Object out = coral.handle(r);
            if (CORAL_TASK_TYPE.equals(r.s("task_type"))) report(s, s.userById(r.s("account_id")), 2);
            return out;
        });
    }

    static JsonObject list(AppServer s, JsonObject u) {
        JsonObject st = s.nsw(u), conf = s.db.getAsJsonObject("nsw");
        JsonArray confSteps = AppServer.arr(conf, "steps");
        boolean allDone = AppServer.num(st, "stepNo") > confSteps.size();
        int stepNo = Math.min(AppServer.num(st, "stepNo"), confSteps.size());
        JsonArray steps = new JsonArray(), tasks = new JsonArray();
        boolean stepDone = true;
        for (JsonElement e : AppServer.arr(conf, "tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int done = progress(s, u, stepNo, t);
            boolean taken = allDone || AppServer.bool(st, key(stepNo, t));
            t.addProperty("doneNum", Math.min(done, AppServer.num(t, "num")));
            t.addProperty("status", taken ? 1 : done >= AppServer.num(t, "num") ? 0 : -1);
            stepDone &= AppServer.num(t, "status") >= 0;
            tasks.add(t);
        }
        for (JsonElement e : confSteps) {
            int no = AppServer.num(e.getAsJsonObject(), "stepNo");
            int status = no < stepNo || allDone || no == stepNo && stepDone ? 1 : no == stepNo ? 0 : -1;
            steps.add(AppServer.o("stepNo", no, "isToday", no == stepNo, "status", status,
                    "totalReward", AppServer.num(e.getAsJsonObject(), "totalReward")));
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
        if (taskType != 1 && progress(s, u, stepNo, t) < AppServer.num(t, "num")) {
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
                "createTime", AppServer.now(), "day", AppServer.today(), "dataType", AppServer.str(u, "alipayAccount").isEmpty() ? "2" : "1"));
        st.addProperty("stepNo", stepNo + 1);
        st.addProperty("finished", stepNo + 1 > confSteps.size());
        st.addProperty("expireAt", System.currentTimeMillis() + s.cfg("nsw_expire_hours") * 3600000L);
        return AppServer.o("message", "恭喜！第" + stepNo + "天的" + reward + "元已提现");
    }

    static String key(int stepNo, JsonObject task) {
        return "task" + stepNo + "." + AppServer.num(task, "modelId");
    }

    /** One more of the reported kind of task (taskType) done on the user's current step. */
    static void report(AppServer s, JsonObject u, int taskType) {
        JsonObject st = s.nsw(u);
        String k = "done" + AppServer.num(st, "stepNo") + "." + taskType;
        st.addProperty(k, AppServer.num(st, k) + 1);
    }

    /** How far the user is with the task on the step; the app keeps the video count itself (0 here). */
    static int progress(AppServer s, JsonObject u, int stepNo, JsonObject task) {
        if (AppServer.num(task, "taskType") != 5) {
            return AppServer.num(s.nsw(u), "done" + stepNo + "." + AppServer.num(task, "taskType"));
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
