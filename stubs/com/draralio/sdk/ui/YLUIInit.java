// Stand-in for the YL video SDK's initialiser (com.draralio.sdk.ui, an outside video-content SDK, not served here).
package com.draralio.sdk.ui;

import android.app.Application;

/**
 * Collects the settings the app passes and marks the SDK as started on build(); there is no
 * service behind it.
 */
public class YLUIInit {
    private static final YLUIInit INSTANCE = new YLUIInit();

    public boolean crashOpen;
    public Application application;
    public String accessKey;
    public String accessToken;
    public boolean logEnable;
    public String oaid;
    public String sid;
    public boolean built;

    public static YLUIInit getInstance() {
        return INSTANCE;
    }

    public YLUIInit setCrashOpen(boolean crashOpen) {
        this.crashOpen = crashOpen;
        return this;
    }

    public YLUIInit setApplication(Application application) {
        this.application = application;
        return this;
    }

    public YLUIInit setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        return this;
    }

    public YLUIInit setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public YLUIInit logEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public YLUIInit oaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public YLUIInit setSID(String sid) {
        this.sid = sid;
        return this;
    }

    public void build() {
        built = true;
    }
}
