package com.belnelin.common_dear;

import android.app.Application;
import android.content.Context;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.Gson;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.common_router.GotoManager;
import com.liulishuo.filedownloader.FileDownloader;

import app.util.ConfigPrefs;
import app.util.StringUtils;

/**
 * Application base of the app: holds the process-wide instance and context, runs the modules'
 * initialisers, and answers who the signed-in user is (stored as JSON under "sp_user_info").
 */
public class BaseApplication extends Application {

    /**
     * Module initialisers found by class name, so the base layer does not depend on the modules.
     */
    public static final String[] MODULE_INITS = {
            "com.cyrilia.module_video.VideoApplication",
            "com.cyrilia.module_nanfeng.NanfengApplication"
    };

    public static BaseApplication instance;

    public static Context context;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        RetrofitUtil.init(this);
        RetrofitUtil.setUser(getUserInfo());
        FileDownloader.setup(this);
        initModules();
    }

    /**
     * Creates each module initialiser that is present and hands it this application.
     */
    public void initModules() {
        for (String name : MODULE_INITS) {
            Object module;
            try {
                module = Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                continue;
            }
            if (module instanceof ModuleInit) {
                ((ModuleInit) module).onInit(this);
            }
            if (module instanceof AppInitializer) {
                ((AppInitializer) module).init2(this);
            }
        }
    }

    /**
     * Stores the debug flag that Logger reads.
     */
    public void setDebug(boolean debug) {
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_is_debug", debug);
    }

    /**
     * The signed-in user as last stored, or null when nobody is signed in. Each call reads a fresh
     * copy; callers that change it save it back under "sp_user_info".
     */
    public UserEntity getUserInfo() {
        String json = ConfigPrefs.getInstance().getString("sp_user_info");
        if (StringUtils.isNotBlank(json)) {
            return new Gson().fromJson(json, UserEntity.class);
        }
        return null;
    }

    public UserEntity getUserEntity() {
        return getUserInfo();
    }

    public boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    /**
     * Runs action at once for a signed-in user; otherwise opens the login page with the label,
     * which is posted back after login so the caller can resume.
     */
    public void requireLogin(String label, Runnable action) {
        if (isLoggedIn()) {
            action.run();
        } else {
            GotoManager.getInstance().toLoginActivity(label);
        }
    }

    /**
     * Initialiser of a module, called once from onCreate.
     */
    public interface ModuleInit {
        void onInit(Application application);
    }

    /**
     * Initialiser of a module, called once from onCreate.
     */
    public interface AppInitializer {
        void init2(Application context);
    }
}
