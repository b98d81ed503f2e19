package server;

/**
 * The game tab's hot list (CalviRixModel.loadDoingList): user/featuredTask pages the featured tasks
 * from page 0 (page 0 holds ranks 1-4, page 1 ranks 5-8, with sizeIndex 4). Registered from
 * AppServer.routes().
 */
class GameTabRoutes {

    static void register(AppServer s) {
        s.on("user/featuredTask", r -> AppServer.page(s.userTasks(r.user, t -> AppServer.bool(t, "featured")),
                r.i("page") + 1, r.i("sizeIndex"), false));
    }
}
