package com.landario.module_project.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.landario.module_project.main.TabsActivity;
import com.landario.module_project.main.TabsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.ConfigPrefs;
import app.util.DateUtils;
import server.TestServer;

/**
 * The "my" tab of the main page against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private TabsServer server;
    private ActivityController<TabsActivity> controller;

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private MyFragment openMy() throws Exception {
        server = new TabsServer(true);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_iashow", false);
        ConfigPrefs.getInstance().putString2("account_version_check", DateUtils.formatDateTimeMinute(System.currentTimeMillis()));
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_new_super_dialog", true);
        controller = Robolectric.buildActivity(TabsActivity.class).setup();
        MyFragment my = controller.get().myFragment;
        TestServer.awaitWithClock(() -> my.viewCreated && my.binding.taskLayout.getChildCount() == 2
                && my.model.clockInInfo.getValue() != null && my.model.userInfo.getValue() != null);
        return my;
    }

    @Test
    public void signingInCreditsOnceADay() throws Exception {
        MyFragment my = openMy();
        assertEquals("小明", my.binding.nameText.getText().toString());
        int gold = server.gold();

        my.binding.dakaButton.performClick();
        TestServer.awaitWithClock(() -> my.model.clockInReward.getValue() != null);
        assertEquals(gold + 100, server.gold());
        TestServer.awaitWithClock(() -> my.model.clockInInfo.getValue().isTodaySign());
        assertEquals("已签到", my.binding.dakaButton.getText().toString());

        // a second sign the same day shows the server's message and credits nothing
        my.binding.dakaButton.performClick();
        TestServer.awaitWithClock(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold + 100, server.gold());
    }

    @Test
    public void receivingAWelfareTaskChangesItsStatus() throws Exception {
        MyFragment my = openMy();
        int gold = server.gold();
        // task 17, the welfare video: due every day
        TextView button = my.binding.taskLayout.getChildAt(1).findViewById(com.landario.module_project.R.id.tv_status);
        assertEquals("去观看", button.getText().toString());

        button.performClick();
        TestServer.awaitWithClock(() -> my.model.rewardAmount.getValue() != null);
        assertEquals(100, (int) my.model.rewardAmount.getValue());
        assertEquals(gold + 100, server.gold());
        TestServer.awaitWithClock(() -> "已完成".equals(((TextView) my.binding.taskLayout.getChildAt(1)
                .findViewById(com.landario.module_project.R.id.tv_status)).getText().toString()));
        assertTrue(my.model.downloadTaskList.getValue().get(1).getStatus() == 2);

        // the trial task (16) is not due before its trial: the server says so and pays nothing
        ((TextView) my.binding.taskLayout.getChildAt(0).findViewById(com.landario.module_project.R.id.tv_status)).performClick();
        TestServer.awaitWithClock(() -> "请先完成1个试玩任务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold + 100, server.gold());
    }
}
