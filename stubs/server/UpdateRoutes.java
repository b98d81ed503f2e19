package server;

/**
 * The server side of the app update: the installation package that config/getVersion's entries
 * point at (url ".../download/huaya.apk"). Registered from AppServer.routes().
 */
class UpdateRoutes {

    static void register(AppServer s) {
        // The package's bytes are this answer; the newest released version is the one it holds.
        s.pub("download/huaya.apk", r -> {
            if (!s.db.has("versions") || s.arr("versions").size() == 0) throw new AppServer.Fail(AppServer.NOT_FOUND, "没有可下载的版本");
            return s.arr("versions").get(0);
        });
    }
}
