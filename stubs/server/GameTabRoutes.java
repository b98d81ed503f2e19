package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The game tab's hot list (CalviRixModel.loadDoingList): user/featuredTask pages the featured tasks
 * from page 0 (page 0 holds ranks 1-4, page 1 ranks 5-8, with sizeIndex 4), each in the fields of
 * TabHomeDoingListEntity (id, title, logo, comment, reward) with the jumpData that opens the CPL
 * list. Registered from AppServer.routes().
 */
class GameTabRoutes {

    static void register(AppServer s) {
        s.on("user/featuredTask", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : AppServer.page(s.userTasks(r.user, t -> AppServer.bool(t, "featured")), r.i("page") + 1, r.i("sizeIndex"), false)) {
                JsonObject t = e.getAsJsonObject();
                list.add(AppServer.o("id", AppServer.num(t, "adId"), "title", AppServer.str(t, "title"), "logo", AppServer.str(t, "logo"),
                        "comment", AppServer.str(t, "subTitle"), "reward", AppServer.dbl(t, "totalReward"), "jumpData", "cpl"));
            }
            return list;
        });
    }
}
