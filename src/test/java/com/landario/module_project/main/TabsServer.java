package com.landario.module_project.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The in-process server (data.json) for the main page's tests, with user 1001 logged in or nobody.
 */
public class TabsServer {
    public final AppServer server;

    public TabsServer(boolean loggedIn) throws Exception {
        // the game tab asks for storage and phone permissions; Environment.isExternalStorageManager
        // needs an external storage directory
        TestServer.grantStorage();
        server = TestServer.start();
        if (loggedIn) {
            UserEntity u = TestServer.user1001();
            u.nickName = "小明";
            TestServer.logIn(u);
        } else {
            TestServer.logOut();
        }
    }

    public String url(String path) {
        return TestServer.url(server, path);
    }

    /** Releases a version with this code whose package the server serves. */
    public void release(int code, int hard) {
        JsonObject v = new JsonObject();
        v.addProperty("code", code);
        v.addProperty("url", url("download/huaya.apk"));
        v.addProperty("tips", "<p>修复已知问题</p>");
        v.addProperty("hard", hard);
        JsonArray versions = new JsonArray();
        versions.add(v);
        ServerState.db(server).add("versions", versions);
    }

    /** FileDownloader as the application's start sets it up, with the download service that the system runs when the app binds it. */
    public static void downloadService() {
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    public int gold() {
        return ServerState.gold(server, 1001);
    }

    public void stop() {
        TestServer.stop(server);
    }
}
