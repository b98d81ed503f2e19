package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server side of the start path (com.dravibex.huaya.http.StartApi): the configuration list, the
 * tabs hide flag, the profile page's options and the profile submit. Registered from AppServer.routes().
 */
class StartRoutes {
    /** Configuration values the start path reads, used when data.json's config has no value for the key. */
    static final Map<String, String> CONFIG = new LinkedHashMap<>();
    /** The profile page's options, used when data.json has no "sexOptions". */
    static final String OPTIONS = "{\"age\":[{\"id\":1,\"name\":\"18岁以下\"},{\"id\":2,\"name\":\"18-25岁\"},{\"id\":3,\"name\":\"26-35岁\"},"
            + "{\"id\":4,\"name\":\"36-45岁\"},{\"id\":5,\"name\":\"46-55岁\"},{\"id\":6,\"name\":\"55岁以上\"}],"
            + "\"job\":[{\"id\":1,\"name\":\"学生\"},{\"id\":2,\"name\":\"上班族\"},{\"id\":3,\"name\":\"自由职业\"},"
            + "{\"id\":4,\"name\":\"个体经营\"},{\"id\":5,\"name\":\"退休\"},{\"id\":6,\"name\":\"其他\"}]}";

    static {
        CONFIG.put("tabsHideFlag", "0");
        CONFIG.put("wxShareAppId", "wx0000000000000000");
    }

    static void register(AppServer s) {
        JsonObject config = s.db.getAsJsonObject("config");
        for (Map.Entry<String, String> e : CONFIG.entrySet()) {
            if (!config.has(e.getKey())) config.addProperty(e.getKey(), e.getValue());
        }
        if (!s.db.has("sexOptions")) s.db.add("sexOptions", JsonParser.parseString(OPTIONS));

        // Every configuration value as {contentKey, contentValue}.
        s.pub("config/getConfigList", r -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : config.entrySet()) {
                if (e.getValue().isJsonPrimitive()) list.add(AppServer.o("contentKey", e.getKey(), "contentValue", e.getValue().getAsString()));
            }
            return list;
        });
        s.pub("config/getTabsHide", r -> AppServer.o("hideFlag", s.cfg("tabsHideFlag")));
        s.pub("user/getSexList", r -> s.db.get("sexOptions"));
        // Stores sex (0 or 1), age and job (ids of the options); a Shanyan token the carrier resolves
        // binds its phone too.
        s.on("user/submitSex", r -> {
            int sex = r.i("sex"), age = r.i("age"), job = r.i("job");
            JsonObject options = s.db.getAsJsonObject("sexOptions");
            if (sex != 0 && sex != 1) throw new AppServer.Fail(AppServer.REFUSED, "请选择性别");
            if (AppServer.find(AppServer.arr(options, "age"), o -> AppServer.num(o, "id") == age) == null) throw new AppServer.Fail(AppServer.REFUSED, "请选择年龄");
            if (AppServer.find(AppServer.arr(options, "job"), o -> AppServer.num(o, "id") == job) == null) throw new AppServer.Fail(AppServer.REFUSED, "请选择职业");
            String token = r.p.getOrDefault("token", "");
            if (!token.isEmpty()) {
                String phone = CommonRoutes.shanyanPhone(token);
                if (!phone.isEmpty()) CommonRoutes.bind(s, r, phone);
            }
            r.user.addProperty("sex", sex);
            r.user.addProperty("age", age);
            r.user.addProperty("job", job);
            r.msg = "提交成功";
            return new JsonObject();
        });
    }
}
