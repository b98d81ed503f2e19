package com.landario.module_project.cash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.module_project.cashrecord.CashRecordActivity;

import java.util.function.Consumer;

import app.cash.record.CashRecordFragment;
import server.AppServer;
import server.TestServer;

/**
 * The in-process server for the withdraw tests: data.json with user 1001 (logged in) changed by
 * the test, and the page's permissions granted.
 */
public class CashTestServer {

    public static AppServer start(Consumer<JsonObject> changeDb) throws Exception {
        AppServer server = TestServer.start(changeDb);
        UserEntity u = TestServer.user1001();
        u.nickName = "小明";
        TestServer.logIn(u);
        TestServer.grantStorage();
        return server;
    }

    /** count withdraw records of user 1001 made with dataType ("1" Alipay, "2" WeChat), ids from firstId. */
    public static void addRecords(JsonObject db, int firstId, int count, String dataType) {
        JsonObject u = TestServer.user(db, 1001);
        if (!u.has("cashRecords")) u.add("cashRecords", new JsonArray());
        for (int i = 0; i < count; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", firstId + i);
            r.addProperty("title", "记录" + (firstId + i));
            r.addProperty("money", 0.3);
            r.addProperty("status", 1);
            r.addProperty("createTime", "2024-01-02 10:00:00");
            r.addProperty("day", "2024-01-02");
            r.addProperty("dataType", dataType);
            u.getAsJsonArray("cashRecords").add(r);
        }
    }

    /** The first visible TextView under root showing text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The withdraw-records page's tab at position (0 WeChat, 1 Alipay), as the pager added it. */
    public static CashRecordFragment recordTab(CashRecordActivity activity, int position) {
        return (CashRecordFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.binding.viewPager.getId() + ":" + position);
    }
}
