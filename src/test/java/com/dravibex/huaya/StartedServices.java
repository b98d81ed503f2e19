/*
 * Shadows the context's startService so that services declared in the app's own package actually
 * run. The shadow still records the call, then posts the start to the main looper, where start
 * creates each named service once and hands every intent to onStartCommand with a rising start id.
 * The static map keeps the running controllers between calls and is cleared whenever the
 * application instance changes, which happens between Robolectric tests.
 */
package com.dravibex.huaya;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The system's part of started services, which Robolectric only records: a startService (or
 * startForegroundService) of a service that the app's manifest declares creates it once and hands
 * it each start on the main looper, as a device does (FileDownloader's download service).
 * Registered in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class StartedServices extends ShadowContextImpl {
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private static Application runningIn;
    private static int startId;

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo declared = app.getPackageManager().resolveService(intent, 0);
        // Intents that resolve to nothing or to another package are only recorded.
        if (declared != null && app.getPackageName().equals(declared.serviceInfo.packageName)) {
            // The copy keeps later changes the caller makes to its intent away from the one
            // delivered.
            Intent start = new Intent(intent);
            // Posting means the service starts only when the main looper is idled, not inside the
            // caller's call.
            new Handler(Looper.getMainLooper()).post(() -> start(app, declared.serviceInfo.name, start));
        }
        return name;
    }

    private static void start(Application app, String name, Intent intent) {
        if (runningIn != app) {
            running.clear();
            runningIn = app;
        }
        ServiceController<? extends Service> service = running.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(name, service);
        }
        // startId is static and never reset, so ids keep rising across tests; the first start gets
        // 1.
        service.withIntent(intent).startCommand(0, ++startId);
    }
}
