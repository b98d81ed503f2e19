/*
 * Opens TabsActivity against a TabsServer, switches to the bubble tab and claims the first of
 * three bubbles. It then replays that claim with a hand-built BubbleEntity to check the server's
 * refusal. Two ConfigPrefs values are written before the activity is built, and every wait uses
 * TestServer.awaitWithClock. The @After method takes the controller through pause, stop and
 * destroy before it stops the server.
 */
package com.landario.module_project.bubble;

import static org.junit.Assert.assertEquals;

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
 * The bubble tab of the main page against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleFragmentTest {
    private TabsServer server;
    private ActivityController<TabsActivity> controller;

    @After
    public void stop() {
        // controller is set only in the test; tearing the activity down before the server stops
        // keeps its requests against a running server.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void claimingABubbleCreditsItsCoinsOnce() throws Exception {
        server = new TabsServer(true);
        // Written before setup() so the activity sees these values while it is created.
        ConfigPrefs.getInstance().putString2("account_version_check", DateUtils.formatDateTimeMinute(System.currentTimeMillis()));
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_new_super_dialog", true);
        controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        tabs.binding.bubbleTab.performClick();
        BubbleFragment bubbles = tabs.bubbleFragment;
        // The fragment's binding and its three bubbles arrive asynchronously after the tab switch.
        TestServer.awaitWithClock(() -> bubbles.binding != null && bubbles.binding.bubbleLayout.getChildCount() == 3);

        int gold = server.gold();
        bubbles.binding.bubbleLayout.getChildAt(0).performClick();
        TestServer.awaitWithClock(() -> bubbles.binding.bubbleLayout.getChildCount() == 2);
        // The claimed bubble is worth 20 gold; the stale entity below reuses id 1 and gold 20 for
        // it.
        assertEquals(gold + 20, server.gold());

        // the same bubble again (a stale list): the server refuses it and credits nothing
        BubbleEntity first = new com.google.gson.Gson().fromJson("{\"id\":1,\"gold\":20}", BubbleEntity.class);
        // A fresh view stands for the bubble's view; the await below waits until claimBubble
        // leaves it enabled and the refusal toast has shown.
        android.view.View stale = new android.view.View(tabs);
        bubbles.claimBubble(first, stale);
        TestServer.awaitWithClock(() -> stale.isEnabled() && "今日已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold + 20, server.gold());

        // the list from the server no longer has it
        bubbles.refreshBubble();
        TestServer.awaitWithClock(() -> bubbles.binding.bubbleLayout.getChildCount() == 2);
    }
}
