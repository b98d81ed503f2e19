/*
 * Builds LanternActivity against a LanternServer that is made fresh for each test; doTasks(n)
 * records tasks for the user before the page reads them. The checks read the four lantern item
 * views, the ticker's adapter and the toasts and dialogs that Robolectric keeps. open() waits for
 * all four lanterns and a non-empty ticker list, because both arrive from the server
 * asynchronously. The claim test compares the server's gold around each tap, so a message without
 * payment can be told apart from a payment.
 */
package com.landario.module_lantern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lantern.LanternServer;
import lantern.dialog.LanternConfirmDialog;
import lantern.dialog.LanternGuideDialog;
import server.TestServer;

/**
 * The 88-lantern page against the in-process server (user 1001): the lanterns lit by the user's
 * tasks, the ticker of users who lit one, the guide and the reward paid once all are lit.
 */
@RunWith(RobolectricTestRunner.class)
public class LanternActivityTest {
    private LanternServer server;

    @Before
    public void start() throws Exception {
        server = new LanternServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private LanternActivity open() throws InterruptedException {
        LanternActivity activity = Robolectric.buildActivity(LanternActivity.class).setup().get();
        // Both the four lantern views and the ticker list fill in asynchronously, so the test
        // polls for both.
        TestServer.await(() -> activity.lanternLayout.getChildCount() == 4 && activity.pollAdapter.pollList.size() > 0);
        return activity;
    }

    private static String text(View item, int id) {
        // Reads the text of the TextView with the given id inside one lantern item.
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void thePageListsTheServersLanternsAndTheTickerRolls() throws Exception {
        server.doTasks(3);
        LanternActivity activity = open();
        assertEquals("健康灯笼", text(activity.lanternLayout.getChildAt(0), R.id.tv_lantern_item_title));
        assertEquals("发财灯笼", text(activity.lanternLayout.getChildAt(3), R.id.tv_lantern_item_title));
        // three tasks light the first two lanterns
        assertEquals("已点亮", text(activity.lanternLayout.getChildAt(1), R.id.tv_lantern_item_status));
        assertEquals("未点亮", text(activity.lanternLayout.getChildAt(2), R.id.tv_lantern_item_status));
        // data.json's user 1002 and this user have lit lanterns
        assertEquals(2, activity.pollAdapter.pollList.size());
        // The second ticker entry names the lantern this user lit.
        assertEquals("好运灯笼", activity.pollAdapter.pollList.get(1).getTitle());

        LinearLayoutManager manager = (LinearLayoutManager) activity.pollRecycler.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        // Advances the clock 3 s in thirty 100 ms steps so the ticker's posted scrolling can run.
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the ticker moved on", manager.findFirstVisibleItemPosition() > first);

        // the guide shows how to light the first unlit lantern
        activity.findViewById(R.id.tv_lantern_guide).performClick();
        // The click's dialog is the newest one that Robolectric has recorded.
        LanternGuideDialog guide = (LanternGuideDialog) ShadowDialog.getLatestDialog();
        assertEquals("「如意」灯笼点亮攻略：", guide.mBinding.titleText.getText().toString());
        assertTrue(guide.mBinding.describeText.getText().toString().contains("6个任务"));
    }

    @Test
    public void claimingBeforeAllAreLitShowsTheServersMessageAndAfterPaysOnce() throws Exception {
        // Six tasks leave one lantern unlit, as the expected refusal message reports.
        server.doTasks(6);
        LanternActivity activity = open();
        int gold = server.gold();
        activity.findViewById(R.id.tv_lantern_claim).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("还有1盏灯笼未点亮，点亮全部灯笼才能领取奖励", ShadowToast.getTextOfLatestToast());
        // A refused claim leaves the server's gold unchanged.
        assertEquals(gold, server.gold());

        // Four more tasks, ten in all, light the last lantern before the page reloads.
        server.doTasks(4);
        gold = server.gold();
        // Set to refreshing first so the await below has a state to watch turn false once
        // refreshAt(0) has reloaded.
        activity.refreshLayout.setRefreshing(true);
        activity.refreshAt(0);
        TestServer.await(() -> !activity.refreshLayout.isRefreshing());
        assertEquals("已点亮", text(activity.lanternLayout.getChildAt(3), R.id.tv_lantern_item_status));

        // Cleared so the await waits for the toast from this tap and not the earlier one.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_lantern_claim).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("灯笼全部点亮，获得8800金币", ShadowToast.getTextOfLatestToast());
        // The server pays 8800 once all lanterns are lit.
        assertEquals(gold + 8800, server.gold());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LanternConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        activity.findViewById(R.id.tv_lantern_claim).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        // A third tap gets the already-claimed message and leaves the gold as it was.
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(gold + 8800, server.gold());
    }
}
