/*
 * Loads a JSON document into memory, gives each user without a createTime the current time, and
 * serves its paths on the loopback address from two path-to-handler maps: pub() fills the open map
 * and on() fills the map of paths that need a login. serve() merges the query and the form body
 * into one parameter map (a body key overwrites the same query key) and strips leading slashes
 * from the path. It checks the open map first; a login path then needs a userId whose stored sign
 * equals acc_sign, or it fails with 401. The handler runs while holding the server's lock, and its
 * result is wrapped as code, msg and data, where a Fail gives its own code, any other runtime
 * exception gives 500, and a byte[] result is sent as raw bytes; the HTTP status is 200 in each
 * case.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server: answers the paths of the app's Retrofit interfaces with
 * {"code","msg","data"} computed from the in-memory state (loaded from data.json) and the request.
 * A logged-in request carries userId and acc_sign (the login key) as parameters (RetrofitUtil adds them).
 * Run: java -cp gson.jar stubs/server/AppServer.java [port] [data.json]
 */
public class AppServer {
    public static final int OK = 200, NOT_LOGGED_IN = 401, NOT_FOUND = 404, REFUSED = 10001;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Handler {
        Object handle(Req r);
    }

    /** An answer with a non-success code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Query and form parameters of one request, its Host, its user (null when not needed) and the answer's msg. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        String host;
        JsonObject user;
        String msg = "success";

        String s(String k) {
            String v = p.get(k);
            if (v == null) throw new Fail(REFUSED, "缺少参数 " + k);
            return v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail(REFUSED, "参数错误 " + k);
            }
        }

        int i(String k, int def) {
            return p.containsKey(k) ? i(k) : def;
        }
    }

    final JsonObject db;
    final HttpServer http;
    final Map<String, Handler> open = new HashMap<>(), logged = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8790;
        AppServer s = start(port, args.length > 1 ? Paths.get(args[1]) : defaultData());
        System.out.println("AppServer listening on http://localhost:" + s.port() + "/");
    }

    static Path defaultData() {
        return Paths.get(System.getProperty("server.data", "stubs/server/data.json"));
    }

    public static AppServer start(int port) throws IOException {
        return start(port, defaultData());
    }

    public static AppServer start(int port, Path data) throws IOException {
        AppServer s = new AppServer(JsonParser.parseString(Files.readString(data)).getAsJsonObject(), port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    AppServer(JsonObject db, int port) throws IOException {
        this.db = db;
        for (JsonElement u : arr("users")) {
            if (!u.getAsJsonObject().has("createTime")) u.getAsJsonObject().addProperty("createTime", System.currentTimeMillis());
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/help", this::help);
    }

    // ---------------------------------------------------------------- plumbing

    void serve(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        byte[] file = null;
        try {
            Req r = new Req();
            r.host = ex.getRequestHeaders().getFirst("Host");
            parse(ex.getRequestURI().getRawQuery(), r.p);
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), r.p);
            }
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Object data;
            synchronized (this) {
                Handler h = open.get(path);
                if (h == null && (h = logged.get(path)) != null) r.user = loggedUser(r);
                if (h == null) throw new Fail(NOT_FOUND, "接口不存在: " + path);
                data = h.handle(r);
            }
            // a handler's bytes are a file (the update package), served as they are
            if (data instanceof byte[]) file = (byte[]) data;
            out.addProperty("code", OK);
            out.addProperty("msg", r.msg);
            out.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        } catch (RuntimeException e) {
            out.addProperty("code", e instanceof Fail ? ((Fail) e).code : 500);
            out.addProperty("msg", e instanceof Fail ? e.getMessage() : "服务器错误: " + e);
            out.add("data", JsonNull.INSTANCE);
        }
        if (file != null) send(ex, "application/octet-stream", file);
        else send(ex, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The customer service page (GotoManager.toHelpActivity): a plain page of answers. */
    void help(HttpExchange ex) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>帮助</title></head><body>"
                + "<h1>帮助与客服</h1>"
                + "<h3>如何赚金币？</h3><p>看视频、做任务、签到、答题和邀请好友都能获得金币。</p>"
                + "<h3>如何提现？</h3><p>在“我的”页面点提现，绑定手机号和支付宝或微信后选择金额提交。</p>"
                + "<h3>提现多久到账？</h3><p>审核通过后到账，可在提现记录中查看进度。</p>"
                + "<h3>联系客服</h3><p>客服QQ：" + str(db.getAsJsonObject("config"), "customer_service_qq") + "</p></body></html>";
        send(ex, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) into.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    JsonObject loggedUser(Req r) {
        JsonObject u = userById(r.p.getOrDefault("userId", ""));
        if (u == null || !str(u, "sign").equals(r.p.get("acc_sign"))) throw new Fail(NOT_LOGGED_IN, "请先登录");
        return u;
    }

    JsonObject userById(String id) {
        return find(arr("users"), u -> str(u, "userId").equals(id));
    }

    JsonArray arr(String k) {
        return db.getAsJsonArray(k);
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> p) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) r.add(e.deepCopy());
        return r;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    static double dbl(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    /** Page pageNo (from 1) of size items, newest first when the list is kept oldest first. */
    static JsonArray page(JsonArray a, int pageNo, int size, boolean newestFirst) {
        JsonArray r = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * size); i < a.size() && r.size() < size; i++) {
            r.add(a.get(newestFirst ? a.size() - 1 - i : i));
        }
        return r;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    int cfg(String key) {
        return db.getAsJsonObject("config").get(key).getAsInt();
    }

    /** Adds gold (negative to take) and writes it in the user's gold log. */
    static void gold(JsonObject u, int gold, String title) {
        u.addProperty("gold", num(u, "gold") + gold);
        JsonArray log = arr(u, "goldLog");
        log.add(o("id", log.size() + 1, "title", title, "gold", gold, "createTime", now(), "day", today()));
    }

    static void cash(JsonObject u, double yuan) {
        u.addProperty("lingqian", Math.round((dbl(u, "lingqian") + yuan) * 100) / 100.0);
    }

    /** Marks key as done today for the user; false when it already was. */
    static boolean oncePerDay(JsonObject u, String key) {
        JsonObject d = obj(u, "daily");
        if (today().equals(str(d, key))) return false;
        d.addProperty(key, today());
        return true;
    }

    static int dailyCount(JsonObject u, String key) {
        JsonObject d = obj(u, "counts");
        return today().equals(str(d, key + ".day")) ? num(d, key) : 0;
    }

    static void countUp(JsonObject u, String key) {
        int n = dailyCount(u, key) + 1;
        obj(u, "counts").addProperty(key, n);
        obj(u, "counts").addProperty(key + ".day", today());
    }

    void on(String path, Handler h) {
        logged.put(path, h);
    }

    void pub(String path, Handler h) {
        open.put(path, h);
    }

    // ---------------------------------------------------------------- the app's paths

    void routes() {
        userRoutes();
        goldRoutes();
        withdrawRoutes();
        taskRoutes();
        inviteRoutes();
        answerRoutes();
        CommonRoutes.register(this);
        GameTabRoutes.register(this);
        StartRoutes.register(this);
        VideoRoutes.register(this);
        CashRoutes.register(this);
        ShanhuRoutes.register(this);
        NswRoutes.register(this);
        AnswerRoutes.register(this);
        LanternRoutes.register(this);
        NanfengRoutes.register(this);
        UpdateRoutes.register(this);
    }

    JsonObject userEntity(JsonObject u) {
        JsonObject e = new JsonObject();
        for (String k : new String[]{"userId", "phone", "faceUrl", "nickName", "status", "createTime", "appKey", "sign", "isNew", "recomUserId", "inviteExpert"}) {
            if (u.has(k)) e.add(k, u.get(k));
        }
        return e;
    }

    JsonObject login(JsonObject u, Req r) {
        if (!u.has("sign")) u.addProperty("sign", UUID.randomUUID().toString());
        if (!u.has("appKey")) u.addProperty("appKey", "app-" + num(u, "userId"));
        r.msg = "登录成功";
        return userEntity(u);
    }

    void userRoutes() {
        pub("user/userLoginByPassword", r -> {
            JsonObject u = find(arr("users"), x -> str(x, "account").equals(r.s("account")));
            if (u == null || !str(u, "password").equals(r.s("password"))) throw new Fail(REFUSED, "账号或密码错误");
            u.addProperty("isNew", false);
            return login(u, r);
        });
        pub("user/loginByWx", r -> {
            JsonObject u = find(arr("users"), x -> str(x, "wxCode").equals(r.s("code")));
            if (u == null) {
                int id = 1001;
                for (JsonElement e : arr("users")) id = Math.max(id, num(e.getAsJsonObject(), "userId") + 1);
                u = o("userId", id, "wxCode", r.s("code"), "nickName", "用户" + id, "faceUrl", "", "gold", 0, "lingqian", 0,
                        "isNew", true, "createTime", System.currentTimeMillis(), "recomUserId", userById(r.i("recomUserId", 0) + "") != null ? r.i("recomUserId") : 0);
                arr("users").add(u);
            } else {
                u.addProperty("isNew", false);
            }
            return login(u, r);
        });
        on("user/userLogout", r -> {
            r.user.addProperty("sign", UUID.randomUUID().toString());
            r.msg = "已退出登录";
            return new JsonObject();
        });
        on("user/updateRecom", r -> {
            JsonObject u = r.user, inviter = userById(r.s("recomUserId"));
            if (inviter == null || inviter == u) throw new Fail(REFUSED, "邀请码无效");
            if (num(u, "recomUserId") != 0) throw new Fail(REFUSED, "已绑定过邀请人");
            u.addProperty("recomUserId", num(inviter, "userId"));
            r.msg = "绑定成功";
            return o("value", num(inviter, "userId"));
        });
        on("user/alipay/get", r -> o("payId", str(r.user, "alipayAccount"), "realName", str(r.user, "realName")));
        pub("config/getConfigByKey", r -> {
            JsonElement v = db.getAsJsonObject("config").get(r.s("key"));
            if (v == null) throw new Fail(NOT_FOUND, "配置不存在");
            return v.getAsString();
        });
        pub("config/getSystemNotice", r -> db.get("notice"));
        pub("config/homeBanner", r -> filter(arr("banners"), b -> str(b, "dataType").equals(r.s("dataType"))));
    }

    void goldRoutes() {
        on("dailyAttendance/list", r -> {
            JsonObject u = r.user;
            String last = str(u, "lastSign");
            boolean signedToday = today().equals(last);
            boolean chain = signedToday || LocalDate.now().minusDays(1).toString().equals(last);
            return o("signDays", chain ? num(u, "signDays") : 0, "todaySign", signedToday, "rewardList", arr("signRewards"));
        });
        on("dailyAttendance/sign", r -> {
            JsonObject u = r.user;
            if (today().equals(str(u, "lastSign"))) throw new Fail(REFUSED, "今日已签到");
            int days = LocalDate.now().minusDays(1).toString().equals(str(u, "lastSign")) ? num(u, "signDays") + 1 : 1;
            JsonArray rewards = arr("signRewards");
            int money = rewards.get((days - 1) % rewards.size()).getAsInt();
            u.addProperty("signDays", days);
            u.addProperty("lastSign", today());
            gold(u, money, "签到奖励");
            r.msg = "签到成功，获得" + money + "金币";
            return o("money", money, "signDays", days);
        });
        on("goldBubble/getGoldBubbleList", r -> filter(arr("bubbles"), b -> !today().equals(str(obj(r.user, "daily"), "bubble" + num(b, "id")))));
        on("goldBubble/clickGoldBubble", r -> {
            JsonObject b = find(arr("bubbles"), x -> num(x, "id") == r.i("bubbleId"));
            if (b == null) throw new Fail(NOT_FOUND, "泡泡不存在");
            if (!oncePerDay(r.user, "bubble" + num(b, "id"))) throw new Fail(REFUSED, "今日已领取");
            gold(r.user, num(b, "gold"), "金币泡泡");
            r.msg = "获得" + num(b, "gold") + "金币";
            return new JsonObject();
        });
        on("account/getTodayGoldAndVideo", r -> {
            int sum = 0;
            for (JsonElement e : arr(r.user, "goldLog")) {
                JsonObject l = e.getAsJsonObject();
                if (today().equals(str(l, "day")) && num(l, "gold") > 0) sum += num(l, "gold");
            }
            return o("todayGold", sum, "videoCount", dailyCount(r.user, "video"), "videoLimit", cfg("video_limit"));
        });
        on("account/LqList", r -> page(arr(r.user, "goldLog"), r.i("pageIndex"), r.i("pageSize"), true));
        on("account/cash/get", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr("cash")) list.add(cashOption(r.user, e.getAsJsonObject()));
            return list;
        });
        on("account/cash/do", r -> {
            JsonObject c = find(arr("cash"), x -> str(x, "id").equals(r.s("cashId")));
            if (c == null) throw new Fail(NOT_FOUND, "提现档位不存在");
            JsonObject option = cashOption(r.user, c);
            if (num(option, "status") != 1) throw new Fail(REFUSED, str(option, "tips"));
            oncePerDay(r.user, "cash");
            gold(r.user, -num(c, "needGold"), "提现" + str(c, "title"));
            JsonArray records = arr(r.user, "cashRecords");
            records.add(o("id", records.size() + 1, "title", str(c, "title"), "money", dbl(c, "needLingqian"), "status", 0,
                    "createTime", now(), "day", today(), "dataType", r.s("dataType")));
            r.msg = "提现申请已提交";
            return new JsonObject();
        });
        on("exCashRelation/getList", r -> o("total", arr(r.user, "cashRecords").size(),
                "list", page(arr(r.user, "cashRecords"), r.i("pageNum"), r.i("pageSize"), true)));
        on("exCashRelation/getExCashSumMoney", r -> {
            double all = 0, day = 0;
            for (JsonElement e : arr(r.user, "cashRecords")) {
                all += dbl(e.getAsJsonObject(), "money");
                if (today().equals(str(e.getAsJsonObject(), "day"))) day += dbl(e.getAsJsonObject(), "money");
            }
            return o("allSum", all, "todaySum", day);
        });
        welfareRoutes();
    }

    /** A withdraw option with status 1 可以提现, -1 今日已经提现, -2 余额不足, -3 打卡天数不足. */
    JsonObject cashOption(JsonObject u, JsonObject c) {
        JsonObject e = c.deepCopy();
        int status = 1;
        String tips = str(c, "tips");
        if (today().equals(str(obj(u, "daily"), "cash"))) {
            status = -1;
            tips = "今日已提现，明天再来";
        } else if (num(u, "gold") < num(c, "needGold")) {
            status = -2;
            tips = "金币不足";
        } else if (num(u, "signDays") < num(c, "needSignDays")) {
            status = -3;
            tips = "需连续打卡" + num(c, "needSignDays") + "天";
        }
        e.addProperty("status", status);
        e.addProperty("tips", tips);
        return e;
    }

    void welfareRoutes() {
        on("config/getWelfareTaskModule", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr("welfareTasks")) list.add(download(r, welfareTask(r.user, e.getAsJsonObject())));
            return list;
        });
        // the package of a download task (configData's downUrl, a path on this server)
        for (JsonElement e : arr("welfareTasks")) {
            JsonObject t = e.getAsJsonObject();
            if ("download".equals(str(t, "aim"))) pub(str(JsonParser.parseString(str(t, "configData")).getAsJsonObject(), "downUrl"), r -> UpdateRoutes.packageBytes());
        }
        on("config/welfareConfigStatus", r -> {
            JsonObject t = find(arr("welfareTasks"), x -> num(x, "id") == r.i("configId"));
            if (t == null) throw new Fail(NOT_FOUND, "配置不存在");
            return welfareTask(r.user, t);
        });
        on("config/receiveWelfareTask", r -> {
            JsonObject t = find(arr("welfareTasks"), x -> num(x, "id") == r.i("configId"));
            if (t == null) throw new Fail(NOT_FOUND, "配置不存在");
            if (!oncePerDay(r.user, "welfare" + num(t, "id"))) throw new Fail(REFUSED, "今日已领取");
            gold(r.user, num(t, "reward"), str(t, "title"));
            return o("reward", num(t, "reward"));
        });
        on("config/welfareVideoReward", r -> {
            if (!oncePerDay(r.user, "welfareVideo")) throw new Fail(REFUSED, "今日已领取");
            gold(r.user, cfg("welfare_video_reward"), "福利视频");
            return o("reward", cfg("welfare_video_reward"));
        });
        on("newUserWelfare/saveUserVideo", r -> {
            countUp(r.user, "welfareVideo");
            return new JsonObject();
        });
        on("newUserWelfare/haveWelfare", r -> welfareDay(r.user) <= cfg("welfare_days"));
        // the day's red packet: the reward of the day's item, once, after its videos
        on("newUserWelfare/getWelfareHongbao", r -> {
            int day = welfareDay(r.user);
            JsonObject w = find(arr("welfareDays"), x -> num(x, "day") == day);
            if (w == null || day > cfg("welfare_days")) throw new Fail(REFUSED, "新人福利已结束");
            int status = welfareStatus(r.user, w, day);
            if (status == 2) throw new Fail(REFUSED, "今日红包已领取");
            if (status == 0) throw new Fail(REFUSED, "请先看完" + num(w, "needVideo") + "个视频");
            obj(r.user, "welfareClaimed").addProperty(day + "", today());
            gold(r.user, num(w, "reward"), "新人福利第" + day + "天");
            r.msg = "领取成功";
            return num(w, "reward");
        });
        on("newUserWelfare/getWelfareListAndStatus", r -> {
            int day = welfareDay(r.user);
            JsonArray list = new JsonArray();
            for (JsonElement e : arr("welfareDays")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                w.addProperty("status", welfareStatus(r.user, w, day));
                list.add(w);
            }
            long end = r.user.get("createTime").getAsLong() + cfg("welfare_days") * 86400000L;
            return o("num", Math.min(day, list.size()), "endDateMillisecond", end, "showWelfareList", list);
        });
    }

    /** A welfare day's item status on the user's day: 2 past or received, 1 its videos watched today, else 0. */
    static int welfareStatus(JsonObject u, JsonObject w, int day) {
        int d = num(w, "day");
        if (d < day || d == day && obj(u, "welfareClaimed").has(d + "")) return 2;
        return d == day && dailyCount(u, "welfareVideo") >= num(w, "needVideo") ? 1 : 0;
    }

    /** Day of the new-user welfare the user is on, from 1 (registration day). */
    static int welfareDay(JsonObject u) {
        return (int) ((System.currentTimeMillis() - u.get("createTime").getAsLong()) / 86400000L) + 1;
    }

    /** A download task's configData with its package's address as the request reached this server. */
    static JsonObject download(Req r, JsonObject e) {
        if (!"download".equals(str(e, "aim"))) return e;
        JsonObject c = JsonParser.parseString(str(e, "configData")).getAsJsonObject();
        c.addProperty("downUrl", "http://" + r.host + "/" + str(c, "downUrl"));
        e.addProperty("configData", c.toString());
        return e;
    }

    /** A welfare config with status 0 not done, 2 received today (its button then says so). */
    static JsonObject welfareTask(JsonObject u, JsonObject t) {
        JsonObject e = t.deepCopy();
        e.addProperty("status", today().equals(str(obj(u, "daily"), "welfare" + num(t, "id"))) ? 2 : 0);
        if (num(e, "status") == 2) e.addProperty("buttonName", "已完成");
        return e;
    }

    void withdrawRoutes() {
        on("newActivity/haveNewActivity", r -> num(nsw(r.user), "stepNo") <= arr(db.getAsJsonObject("nsw"), "steps").size());
        on("newActivity/haveNewActivityPop", r -> o("pop", num(nsw(r.user), "stepNo") <= arr(db.getAsJsonObject("nsw"), "steps").size()
                && oncePerDay(r.user, "nswPop")));
        on("newActivity/showAddMoney", r -> o("gold", bool(nsw(r.user), "finished") ? 0 : cfg("nsw_hold_gold")));
        on("newActivity/addExpireTime", r -> {
            JsonObject s = nsw(r.user);
            if (bool(s, "added" + num(s, "stepNo"))) throw new Fail(REFUSED, "本阶段已延长过");
            s.addProperty("added" + num(s, "stepNo"), true);
            s.addProperty("expireAt", s.get("expireAt").getAsLong() + cfg("nsw_add_hours") * 3600000L);
            return new JsonObject();
        });
    }

    JsonObject nsw(JsonObject u) {
        JsonObject s = obj(u, "nsw");
        if (!s.has("stepNo")) {
            s.addProperty("stepNo", 1);
            s.addProperty("expireAt", System.currentTimeMillis() + cfg("nsw_expire_hours") * 3600000L);
        }
        return s;
    }

    void taskRoutes() {
        on("aid/cpl/type/get", r -> arr("taskTypes"));
        on("aid/cpl/get", r -> userTasks(r.user, t -> r.i("serviceType") == 0 || num(t, "serviceType") == r.i("serviceType")));
        on("aid/cpl/getAdRecord", r -> userTasks(r.user, t -> obj(r.user, "taskProgress").has(str(t, "adId"))));
        on("aid/playing/getUnDoingAds", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : page(userTasks(r.user, t -> obj(r.user, "taskProgress").has(str(t, "adId")) && !bool(t, "stepDone")),
                    r.i("pageIndex"), r.i("pageSize"), false)) {
                JsonObject t = e.getAsJsonObject();
                list.add(o("adId", num(t, "adId"), "title", str(t, "title"), "logo", str(t, "logo"), "reward", dbl(t, "totalReward"), "jumpData", "cpl"));
            }
            return o("list", list);
        });
        on("config/getMiddleTaskModule", r -> filter(arr("middleModules"), m -> num(m, "dataType") == r.i("dataType")));
        on("config/welfareModule", r -> filter(arr("welfareModules"), m -> num(m, "dataType") == r.i("dataType")));
        on("experience/getScrolListNew", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr("users")) {
                JsonObject u = e.getAsJsonObject();
                for (JsonElement c : arr(u, "cashRecords")) {
                    list.add(o("userFaceUrl", str(u, "faceUrl"), "comment", str(u, "nickName") + " 成功提现" + dbl(c.getAsJsonObject(), "money") + "元"));
                }
            }
            return list;
        });
    }

    /** The tasks that pass the filter, each with the user's progress (stepDone, status 1 when all steps done), its income (incomeAll) and days left (remainDay). */
    JsonArray userTasks(JsonObject u, Predicate<JsonObject> p) {
        JsonArray list = filter(arr("tasks"), p);
        for (JsonElement e : list) {
            JsonObject t = e.getAsJsonObject();
            int done = num(obj(u, "taskProgress"), str(t, "adId"));
            t.addProperty("stepId", done);
            t.addProperty("status", done >= num(t, "stepNum") ? 1 : 0);
            t.addProperty("stepDone", done >= num(t, "stepNum"));
            t.addProperty("incomeAll", dbl(t, "totalReward"));
            // days left until the task ends
            if (t.has("endDate")) t.addProperty("remainDay", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(t, "endDate")))));
        }
        return list;
    }

    void inviteRoutes() {
        on("user/recom/sum", r -> {
            double all = 0, day = 0;
            for (JsonElement e : arr(r.user, "income")) {
                all += dbl(e.getAsJsonObject(), "income");
                if (today().equals(str(e.getAsJsonObject(), "day"))) day += dbl(e.getAsJsonObject(), "income");
            }
            return o("recomNum", disciples(r.user).size(), "totalIncome", all, "todayIncome", day);
        });
        on("user/recom/incomList", r -> page(arr(r.user, "income"), r.i("pageIndex"), r.i("pageSize"), true));
        on("user/recom/getUserRecomData", r -> {
            String son = r.p.getOrDefault("sonUserId", "");
            JsonArray all = filter(disciples(r.user), d -> son.isEmpty() || str(d, "userId").equals(son));
            // valid: a disciple who has done a task
            int valid = filter(disciples(r.user), d -> obj(userById(str(d, "userId")), "taskProgress").size() > 0).size();
            return o("total", all.size(), "validNumAll", valid, "list", page(all, r.i("pageIndex"), r.i("pageSize"), false));
        });
        on("user/recom/confirmOrCancelSonUser", r -> {
            JsonObject son = userById(r.s("sonUserId"));
            if (son == null || num(son, "recomUserId") != num(r.user, "userId")) throw new Fail(NOT_FOUND, "徒弟不存在");
            son.addProperty("confirmFlag", r.i("currentConfirmFlag") == 1 ? 0 : 1);
            return new JsonObject();
        });
        on("user/recom/getQRCodePoster", r -> {
            JsonArray list = filter(arr("posters"), x -> num(x, "shareFor") == r.i("shareFor"));
            for (JsonElement e : list) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("shareUrl", str(x, "shareUrl") + "?inviteCode=" + num(r.user, "userId"));
            }
            return list;
        });
        on("user/hongbao/get", r -> page(filter(arr(r.user, "hongbaos"), h -> !bool(h, "opened")), r.i("pageNum"), r.i("pageSize"), false));
        on("user/hongbao/openOne", r -> {
            JsonObject h = find(arr(r.user, "hongbaos"), x -> str(x, "hongbaoId").equals(r.s("hongbaoId")) && !bool(x, "opened"));
            if (h == null) throw new Fail(NOT_FOUND, "红包不存在或已拆开");
            h.addProperty("opened", true);
            cash(r.user, dbl(h, "lingqian"));
            return o("count", 1, "lingqian", dbl(h, "lingqian"));
        });
        on("user/hongbao/openAll", r -> {
            int count = 0;
            double sum = 0;
            JsonArray senders = new JsonArray();
            for (JsonElement e : arr(r.user, "hongbaos")) {
                JsonObject h = e.getAsJsonObject();
                if (bool(h, "opened")) continue;
                h.addProperty("opened", true);
                count++;
                sum += dbl(h, "lingqian");
                if (senders.size() < 5) senders.add(o("fromUserNickName", str(h, "fromUserNickName"), "fromUserFaceUrl", str(h, "fromUserFaceUrl")));
            }
            if (count == 0) throw new Fail(REFUSED, "暂无可拆的红包");
            cash(r.user, sum);
            r.msg = "拆红包成功";
            return o("count", count, "lingqian", Math.round(sum * 100) / 100.0, "list", senders);
        });
    }

    JsonArray disciples(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("users")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "recomUserId") == num(u, "userId") && num(u, "userId") != 0) {
                list.add(o("userId", num(d, "userId"), "sonUserId", num(d, "userId"), "nickName", str(d, "nickName"), "faceUrl", str(d, "faceUrl"),
                        "confirmFlag", num(d, "confirmFlag"), "contribution", num(d, "gold") * 0.1 / cfg("gold_per_yuan")));
            }
        }
        return list;
    }

    void answerRoutes() {
        on("answer/submitAnswer", r -> {
            JsonObject q = find(arr("questions"), x -> num(x, "questionId") == r.i("questionId"));
            if (q == null) throw new Fail(NOT_FOUND, "题目不存在");
            boolean right = num(q, "right") == r.i("answerIndex");
            JsonObject answered = obj(r.user, "answered");
            String key = str(q, "questionId");
            int gold = right && !answered.has(key) ? num(q, "gold") : 0;
            if (!answered.has(key)) answered.addProperty(key, right ? "right" : "wrong");
            if (gold > 0) gold(r.user, gold, "答题奖励");
            r.msg = right ? "回答正确" : "回答错误";
            return o("right", right, "rightIndex", num(q, "right"), "gold", gold);
        });
        on("answer/goldFanbei", r -> {
            String key = r.s("questionId");
            JsonObject answered = obj(r.user, "answered");
            if (!"right".equals(str(answered, key))) throw new Fail(REFUSED, "没有可翻倍的奖励");
            JsonObject q = find(arr("questions"), x -> str(x, "questionId").equals(key));
            answered.addProperty(key, "doubled");
            gold(r.user, num(q, "gold"), "答题翻倍");
            return (float) num(q, "gold");
        });
    }
}
