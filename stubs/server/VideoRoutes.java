package server;

import com.google.gson.JsonObject;

/**
 * The server side of the home video tab's reward ring (app/video/api VideoApi). Each watched turn
 * of a circle of video_circle turns pays video_reward; the circle's last turn pays the big red
 * packet video_big_hongbao instead. The last reward may be doubled once (goldFanbei). After
 * video_limit turns a day, the status and the reward answer LIMIT_REACHED (22001).
 * Registered from AppServer.routes().
 */
class VideoRoutes {
    static final int LIMIT_REACHED = 22001;

    static void register(AppServer s) {
        s.on("video/getUserVideoStatus", r -> {
            int seen = turnsToday(s, r.user);
            int need = s.cfg("video_circle"), current = seen % need + 1;
            return AppServer.o("msg", "再看" + (need - current + 1) + "个视频领大红包",
                    "bigHongbao", current == need ? s.cfg("video_big_hongbao") : 0,
                    "lun", seen / need + 1, "currentNum", current, "needCircleNum", need);
        });
        s.on("video/getUserVideoReward", r -> {
            int seen = turnsToday(s, r.user);
            int need = s.cfg("video_circle");
            boolean big = seen % need + 1 == need;
            int reward = big ? s.cfg("video_big_hongbao") : s.cfg("video_reward");
            AppServer.countUp(r.user, "video");
            AppServer.gold(r.user, reward, big ? "视频大红包" : "视频奖励");
            r.user.addProperty("lastVideoReward", reward);
            return reward;
        });
        s.on("video/goldFanbei", r -> {
            int last = AppServer.num(r.user, "lastVideoReward");
            if (last == 0) throw new AppServer.Fail(AppServer.REFUSED, "没有可翻倍的奖励");
            r.user.addProperty("lastVideoReward", 0);
            AppServer.gold(r.user, last, "金币翻倍");
            return last;
        });
    }

    /** Turns rewarded today; fails with LIMIT_REACHED once the daily limit is used up. */
    static int turnsToday(AppServer s, JsonObject user) {
        int seen = AppServer.dailyCount(user, "video");
        if (seen >= s.cfg("video_limit")) throw new AppServer.Fail(LIMIT_REACHED, "今日视频奖励已领完");
        return seen;
    }
}
