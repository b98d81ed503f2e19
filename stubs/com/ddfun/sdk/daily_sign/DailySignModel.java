// Stand-in for the ddfun task SDK's daily sign model (outside code; its server is not served here):
// keeps the sign-ins in the SDK's preferences. One box per day of a 7-day round; a day's sign-in
// opens that day's box, once per calendar day.
package com.ddfun.sdk.daily_sign;

import android.content.Context;
import android.content.SharedPreferences;

import com.ddfun.sdk.http.HttpResponseBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.sdk.core.common.AppHelper;

public class DailySignModel {
    public static final int BOXES = 7;

    public static class SignInfo {
        public int signedDays;
        public boolean signedToday;
        public List<DailySignBoxBean> boxes = new ArrayList<>();
    }

    public static class OpenBoxResult {
        public String title;
        public String subtitle;
    }

    private SharedPreferences prefs() {
        return AppHelper.context.getSharedPreferences("ddfun_daily_sign", Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public HttpResponseBean loadSignInfo() {
        SharedPreferences p = prefs();
        SignInfo info = new SignInfo();
        info.signedDays = p.getInt("signed_days", 0);
        info.signedToday = today().equals(p.getString("last_day", null));
        // A finished round starts again from the first box the next day.
        int done = info.signedToday ? (info.signedDays - 1) % BOXES + 1 : info.signedDays % BOXES;
        for (int i = 0; i < BOXES; i++) {
            DailySignBoxBean box = new DailySignBoxBean();
            box.day = i + 1;
            box.require_amount = i + 1;
            box.complete_amount = Math.min(done + (info.signedToday ? 0 : 1), box.require_amount);
            box.opened = i < done;
            info.boxes.add(box);
        }
        return HttpResponseBean.ok(info);
    }

    public HttpResponseBean openBox() {
        SharedPreferences p = prefs();
        if (today().equals(p.getString("last_day", null))) {
            return HttpResponseBean.fail("今天已经签到过了");
        }
        int days = p.getInt("signed_days", 0) + 1;
        p.edit().putInt("signed_days", days).putString("last_day", today()).apply();
        OpenBoxResult result = new OpenBoxResult();
        result.title = "第" + ((days - 1) % BOXES + 1) + "天宝箱已打开";
        result.subtitle = "已签到" + days + "天";
        return HttpResponseBean.ok(result);
    }
}
