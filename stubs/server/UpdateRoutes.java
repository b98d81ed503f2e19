package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The server side of the app update: the installation package that config/getVersion's entries
 * point at (url ".../download/huaya.apk"). Registered from AppServer.routes().
 */
class UpdateRoutes {
    /** The package's bytes: a small file that stands in for an APK (the newest released version's, a download task's). */
    static final Path PACKAGE = Paths.get("stubs/server/huaya-package.txt");

    static void register(AppServer s) {
        s.pub("download/huaya.apk", r -> {
            if (!s.db.has("versions") || s.arr("versions").size() == 0) throw new AppServer.Fail(AppServer.NOT_FOUND, "没有可下载的版本");
            return packageBytes();
        });
    }

    static byte[] packageBytes() {
        try {
            return Files.readAllBytes(PACKAGE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
