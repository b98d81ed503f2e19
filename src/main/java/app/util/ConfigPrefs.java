/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. initPrefs opens the
 * file on first access, so every getter and putter works without separate setup. Besides the typed
 * get and put wrappers, it stores the server config list as a single Gson JSON string, which
 * AppUtils later searches by key. Writes use apply, so they return before the data reaches disk.
 */
package app.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.ConfigEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Config相关数据数据操作类
 */

public class ConfigPrefs {

    public static ConfigPrefs instance;// 单例

    public static ConfigPrefs getInstance() {
        if (instance == null) {
            synchronized (ConfigPrefs.class) {
                if (instance == null) {
                    instance = new ConfigPrefs();
                }
            }
        }
        return instance;
    }


    /**
     * Null until initPrefs runs, which is why every accessor calls initPrefs first.
     */
    public SharedPreferences prefs;

    public int getInt(String key, int defValue) {
        initPrefs();
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        initPrefs();
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        initPrefs();
        // A missing key reads as an empty string rather than null.
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        initPrefs();
        return prefs.getBoolean(key, defValue);
    }

    // lazily opens the shared preferences file
    public final void initPrefs() {
        if (prefs == null) {
            prefs = BaseApplication.getInstance().getSharedPreferences("com.belnelin.ttqwsp_save_data",
                    BaseApplication.getInstance().MODE_PRIVATE);
        }
    }

    public void putInt2(String key, int value) {
        initPrefs();
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong2(String key, long value) {
        initPrefs();
        prefs.edit().putLong(key, value).apply();
    }

    public void putString2(String key, String value) {
        initPrefs();
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        initPrefs();
        prefs.edit().putBoolean(key, value).apply();
    }

    public void saveConfigList(List<ConfigEntity> list) {
        initPrefs();
        Gson gson = new Gson();
        // Serialises the whole list into one JSON string under config_data_list and replaces any
        // earlier list; a null list is stored as the text "null".
        prefs.edit().putString("config_data_list", gson.toJson(list)).apply();
    }

    public List<ConfigEntity> getConfigList() {
        initPrefs();
        List<ConfigEntity> data = null;
        Gson gson = new Gson();
        String s = prefs.getString("config_data_list", "");
        if (StringUtils.isNotBlank(s)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ConfigEntity objects rather than maps.
            Type type = new com.google.gson.reflect.TypeToken<List<ConfigEntity>>() {
            }.getType();
            data = gson.fromJson(s, type);//解析成对应的Java对象
        }
        // Null when nothing has been saved; getConfigValue checks for that.
        return data;
    }


}
