package com.landario.common_ad.shanhu.activity;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;
import server.TestServer;

/**
 * The in-process server for the Coral task tests, with user 1001 logged in; the Coral stand-in
 * submits its tasks to the same server (system property base_url). Storage and phone permissions
 * are granted, as the list page asks for them.
 */
public class ShanhuServer {

    public static AppServer start() throws Exception {
        AppServer server = TestServer.start();
        System.setProperty("base_url", TestServer.url(server, ""));
        TestServer.logIn();
        TestServer.grantStorage();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return server;
    }

    public static void stop(AppServer server) {
        System.clearProperty("base_url");
        if (server != null) server.stop();
    }
}
