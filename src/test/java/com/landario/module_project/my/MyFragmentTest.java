/*
 * Tests the "my" tab of the main page with Robolectric and a logged-in TabsServer: its three lists
 * and where their rows lead, the clock-in button, and the welfare card, reading gold from the
 * server. openMy pre-marks the version check and the new-activity popup so no dialog covers the
 * tab, waits until the lists and the clock-in info have arrived, and only then lays out, so rows
 * exist for findViewHolderForAdapterPosition. The ad SDK fill switches are static, and a test that
 * turns them off relies on the @After method to turn them back on.
 */
package com.landario.module_project.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.common_dear.widget.MyProgressView;
import com.kwad.sdk.api.KsAdSDK;
import com.landario.module_project.R;
import com.landario.module_project.main.TabsActivity;
import com.landario.module_project.main.TabsServer;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.ConfigPrefs;
import app.util.DateUtils;
import server.TestServer;
import task.binding.MySdkItemBinding;

/**
 * The "my" tab of the main page against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private TabsServer server;
    private ActivityController<TabsActivity> controller;

    @After
    public void stop() {
        // The switches are static and outlive the test, so they are restored here for the next
        // one.
        GDTADManager.fill = true;
        KsAdSDK.fill = true;
        // Neither field is null-checked, so every test must have called openMy.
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
        // The counts 3, 2 and 2 are the rows the server sends for these lists; waiting on each
        // list and on clockInInfo means every row and button the tests touch has its data.
        TestServer.awaitWithClock(() -> my.viewCreated && my.taskAdapter.getData().size() == 3 && my.sdkAdapter.getData().size() == 2
                && my.earnAdapter.getData().size() == 2 && my.model.clockInInfo.getValue() != null);
        // Layout is what creates and binds the view holders that row reads.
        TestServer.layout(controller.get());
        return my;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row with no view, which would throw
     * here.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Polls while the clock moves until an activity is started, then gives its class name, or its
     * action when the intent has no component, as the install VIEW intent has none.
     */
    private static String opened(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestServer.awaitWithClock(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent() == null ? next[0].getAction() : next[0].getComponent().getClassName();
    }

    @Test
    public void theListsShowTheirRowsWhichOpenWhatTheyNameAndTheDownloadRowInstalls() throws Exception {
        MyFragment my = openMy();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("下载体验应用", ((TextView) row(my.binding.taskList, 2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("去下载", ((MyProgressView) row(my.binding.taskList, 2).findViewById(R.id.tv_go)).getPreStr());
        assertEquals("答题赚钱", ((MySdkItemBinding) DataBindingUtil.getBinding(row(my.binding.sdkList, 1))).titleText.getText().toString());

        // Drops intents from setup, so opened sees only those the clicks below start.
        shadowOf(app).clearNextStartedActivities();
        row(my.binding.sdkList, 1).performClick();
        assertEquals("com.landario.module_answer.AnswerDetailActivity", opened(app));
        row(my.binding.earnList, 1).performClick(); // lantern
        assertEquals("com.landario.module_lantern.LanternActivity", opened(app));

        // the download row downloads the server's package and, after the install guide, installs it
        row(my.binding.taskList, 2).findViewById(R.id.tv_go).performClick();
        // The install guide is an AlertDialog; its positive button leads to the VIEW intent
        // checked next.
        TestServer.awaitWithClock(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW, opened(app));
    }

    @Test
    public void dakaPlaysItsAdAndSignsOnlyAfterIt() throws Exception {
        // With both switches off no ad can load, so the first tap has nothing to play.
        GDTADManager.fill = false;
        KsAdSDK.fill = false;
        MyFragment my = openMy();
        int gold = server.gold();

        // no ad to play: the ad's own toast, and nothing is credited
        my.binding.dakaButton.performClick();
        assertEquals("视频加载失败，可稍后再试或联系客服处理～", ShadowToast.getTextOfLatestToast());
        // Gold is read after the clock moves, so a late credit would still be caught.
        TestServer.awaitWithClock(() -> true);
        assertEquals(gold, server.gold());

        // with ads again, the failed show's reload brings one; the next tap plays it and signs
        GDTADManager.fill = true;
        KsAdSDK.fill = true;
        my.binding.dakaButton.performClick();
        TestServer.awaitWithClock(() -> true);
        // This tap also credits nothing; only the next tap, with an ad loaded, signs in.
        assertEquals(gold, server.gold());
        my.binding.dakaButton.performClick();
        TestServer.awaitWithClock(() -> my.model.clockInReward.getValue() != null);
        // A clock-in credits 100 gold, seen once clockInReward is set.
        assertEquals(gold + 100, server.gold());
        TestServer.awaitWithClock(() -> "已签到".equals(my.binding.dakaButton.getText().toString()));
    }

    @Test
    public void theWelfareCardCreditsTheDaysRewardOnceAfterItsVideo() throws Exception {
        MyFragment my = openMy();
        // welfareItem is not among what openMy waits for, so the card's text needs its own wait.
        TestServer.awaitWithClock(() -> my.model.welfareItem.getValue() != null);
        int gold = server.gold();
        assertEquals("第1天：看1个视频（300金币）", my.binding.welfareText.getText().toString());

        my.binding.welfareButton.performClick(); // the video, then the red packet
        TestServer.awaitWithClock(() -> "领取红包".equals(my.binding.welfareButton.getText().toString()));
        my.binding.welfareButton.performClick();
        TestServer.awaitWithClock(() -> "今日已领取".equals(my.binding.welfareButton.getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The credit is the 300 gold the day-1 card states.
        assertEquals(gold + 300, server.gold());

        // received: the card stays, and a tap plays no video and credits nothing
        my.binding.welfareButton.performClick();
        // The clock moves before the checks, so a late credit or a hidden card would show.
        TestServer.awaitWithClock(() -> true);
        assertEquals(View.VISIBLE, my.binding.welfareLayout.getVisibility());
        assertEquals(gold + 300, server.gold());
    }
}
