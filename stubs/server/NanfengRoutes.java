package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The mini-game bounty reward (welveren.reward.WelveRenRewardApi, sent by g.j.ad.GameAdListener when a
 * game finishes a bounty task). nfSign must be the first 10 hex chars of
 * md5(userId + gameId + gameName + rewardIds + score + reward + the user's appKey), rewardIds arriving
 * as "comment"; each reward id is credited (as gold) once per user. Registered from AppServer.routes().
 */
class NanfengRoutes {

    static void register(AppServer s) {
        s.on("user/nfWelveRen/reward", r -> {
            JsonObject u = r.user;
            int reward = r.i("reward");
            String gameId = r.s("gameId"), gameName = r.s("gameName"), rewardIds = r.s("comment"), score = r.s("score");
            String expected = md5("" + AppServer.num(u, "userId") + gameId + gameName + rewardIds + score + reward + AppServer.str(u, "appKey"));
            if (!expected.substring(0, 10).equals(r.s("nfSign"))) throw new AppServer.Fail(AppServer.REFUSED, "签名错误");
            JsonArray credited = AppServer.arr(u, "nfRewardIds");
            for (String id : rewardIds.split(",")) {
                for (JsonElement e : credited) {
                    if (e.getAsString().equals(id)) throw new AppServer.Fail(AppServer.REFUSED, "奖励已发放");
                }
            }
            for (String id : rewardIds.split(",")) credited.add(id);
            AppServer.gold(u, reward, "游戏奖励 " + gameName);
            r.msg = "获得" + reward + "金币";
            return AppServer.o("msg", r.msg, "reward", reward);
        });
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
