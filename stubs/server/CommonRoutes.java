package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The server side of the shared requests (CommonRequestUtil, CommonConfigUtil, BusinessUtil):
 * version, user info, balance, withdraw roll, hidden modules, phone binding, ID card,
 * configuration by key and device info. Registered from AppServer.routes().
 */
class CommonRoutes {
    /** Configuration values these requests read, used when data.json's config has no value for the key. */
    static final Map<String, String> CONFIG = new LinkedHashMap<>();

    static {
        CONFIG.put("hideTabAd", "0");
        CONFIG.put("hideTabAdRecommend", "0");
        CONFIG.put("hideTabSdk", "0");
        CONFIG.put("cash_bottom_tips", "1.每天可提现1次，提现后1-3个工作日到账\n2.金币每日凌晨按比例自动兑换为零钱");
        CONFIG.put("newActivityCantCashTip", "完成新人5天超级提现的任务后，冻结的金币才可以提现哦～");
        CONFIG.put("newActivityRule", "<p>1.连续5天完成每日任务即可领取现金奖励</p><p>2.每个阶段须在倒计时结束前完成</p>");
        CONFIG.put("newActivityHowToDo", "<p>按顺序完成页面中的每个任务，完成后点击领取即可</p>");
        CONFIG.put("babaBanner", "");
        CONFIG.put("shanhuConfig", "{\"showListCount\":6}");
    }

    static final Random RANDOM = new Random();

    static void register(AppServer s) {
        JsonObject config = s.db.getAsJsonObject("config");
        for (Map.Entry<String, String> e : CONFIG.entrySet()) {
            if (!config.has(e.getKey())) config.addProperty(e.getKey(), e.getValue());
        }

        // Released versions, newest first; none unless data.json lists some.
        s.pub("config/getVersion", r -> s.db.has("versions") ? s.arr("versions") : new JsonArray());
        s.pub("config/getSdkAndCplIsShow", r -> AppServer.o("hideTabAd", s.cfg("hideTabAd"),
                "hideTabAdRecommend", s.cfg("hideTabAdRecommend"), "hideTabSdk", s.cfg("hideTabSdk")));
        // Values of the comma-separated keys, in their order; unknown keys are left out.
        s.pub("config/getConfigByKeys", r -> {
            JsonArray list = new JsonArray();
            for (String key : r.s("keys").split(",")) {
                JsonElement v = config.get(key.trim());
                if (v != null && !v.isJsonNull()) list.add(AppServer.o("contentKey", key.trim(), "contentValue", v.getAsString()));
            }
            return list;
        });

        s.on("user/getUserInfo", r -> s.userEntity(r.user));
        s.on("account/getAccountPrize", r -> AppServer.o("hulubi", AppServer.num(r.user, "gold"),
                "hulubi_send", AppServer.num(r.user, "goldSend"), "lingqian", AppServer.dbl(r.user, "lingqian")));
        // Everyone's withdrawals, newest first; opeType is the withdraw type the record was made with.
        s.on("account/getWithdrawRoll", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.arr("users")) {
                JsonObject u = e.getAsJsonObject();
                for (JsonElement c : AppServer.arr(u, "cashRecords")) {
                    JsonObject cash = c.getAsJsonObject();
                    list.add(AppServer.o("id", AppServer.num(cash, "id"), "userId", AppServer.num(u, "userId"),
                            "nickName", AppServer.str(u, "nickName"), "faceUrl", AppServer.str(u, "faceUrl"),
                            "cashTitle", AppServer.str(cash, "title"), "opeType", AppServer.num(cash, "dataType"),
                            "status", AppServer.num(cash, "status"), "statusName", AppServer.num(cash, "status") == 1 ? "已到账" : "审核中",
                            "createTime", AppServer.str(cash, "createTime"), "opeTime", AppServer.str(cash, "createTime")));
                }
            }
            list.asList().sort((a, b) -> AppServer.str(b.getAsJsonObject(), "createTime").compareTo(AppServer.str(a.getAsJsonObject(), "createTime")));
            return list;
        });
        s.on("user/getPhoneCode", r -> {
            String phone = phone(r.s("phone"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.user.add("phoneCode", AppServer.o("phone", phone, "code", code, "time", System.currentTimeMillis()));
            // The code is only printed to this server's console, where a real SMS backend would
            // text it to the phone; user/bindPhone then accepts it for five minutes.
            System.out.println("短信验证码 " + phone + ": " + code);
            r.msg = "短信已发送";
            return new JsonObject();
        });
        s.on("user/bindPhone", r -> {
            String phone = phone(r.s("phone"));
            JsonObject sent = r.user.has("phoneCode") ? r.user.getAsJsonObject("phoneCode") : null;
            if (sent == null || !AppServer.str(sent, "phone").equals(phone)) throw new AppServer.Fail(AppServer.REFUSED, "请先获取验证码");
            if (System.currentTimeMillis() - sent.get("time").getAsLong() > 5 * 60000L) throw new AppServer.Fail(AppServer.REFUSED, "验证码已过期");
            if (!AppServer.str(sent, "code").equals(r.s("code").trim())) throw new AppServer.Fail(AppServer.REFUSED, "验证码错误");
            bind(s, r, phone);
            r.user.remove("phoneCode");
            return new JsonObject();
        });
        s.on("user/shanyanBindPhone", r -> {
            String phone = shanyanPhone(r.s("token"));
            if (phone.isEmpty()) throw new AppServer.Fail(AppServer.REFUSED, "闪验失败，请使用短信验证码绑定");
            bind(s, r, phone);
            return new JsonObject();
        });
        s.on("user/submitIdCard", r -> {
            String name = r.s("realName").trim(), idCard = r.s("idCard").trim().toUpperCase();
            if (!AppServer.str(r.user, "idCard").isEmpty()) throw new AppServer.Fail(AppServer.REFUSED, "已完成实名认证");
            if (name.isEmpty()) throw new AppServer.Fail(AppServer.REFUSED, "请输入真实姓名");
            if (!idCard.matches("\\d{17}[\\dX]")) throw new AppServer.Fail(AppServer.REFUSED, "身份证号格式不正确");
            r.user.addProperty("realName", name);
            r.user.addProperty("idCard", idCard);
            r.msg = "认证成功";
            return new JsonObject();
        });

        s.on("user/setDevice", r -> {
            r.user.add("device", device(r));
            return new JsonObject();
        });
        // A user without a phone has to bind one.
        s.on("user/hasBindPhone", r -> {
            r.user.add("device", device(r));
            return AppServer.o("needBindPhone", AppServer.str(r.user, "phone").isEmpty());
        });
    }

    /** The carrier's answer to a Shanyan token: the number it stands for ("sy-" and the number), or "". */
    static String shanyanPhone(String token) {
        // No carrier is asked here: any token of "sy-" followed by 11 digits starting with 1
        // yields those digits, while real Shanyan one-click login exchanges the token with its
        // service to learn the number.
        return token.matches("sy-1\\d{10}") ? token.substring(3) : "";
    }

    static String phone(String phone) {
        phone = phone.trim();
        if (!phone.matches("1\\d{10}")) throw new AppServer.Fail(AppServer.REFUSED, "手机号码格式不正确");
        return phone;
    }

    static void bind(AppServer s, AppServer.Req r, String phone) {
        JsonObject other = AppServer.find(s.arr("users"), u -> AppServer.str(u, "phone").equals(phone));
        if (other != null && other != r.user) throw new AppServer.Fail(AppServer.REFUSED, "该手机号已绑定其他账号");
        r.user.addProperty("phone", phone);
        r.msg = "绑定成功";
    }

    /** The device fields of the request, without the login parameters. */
    static JsonObject device(AppServer.Req r) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!e.getKey().equals("userId") && !e.getKey().equals("acc_sign")) d.addProperty(e.getKey(), e.getValue());
        }
        d.addProperty("time", AppServer.now());
        return d;
    }
}
