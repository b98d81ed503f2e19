package com.landario.module_project.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.withdraw.WithdrawPopupDialog;
import app.dialog2.ConfirmDialog;
import app.events.TitleEvent;
import app.util.ConfigPrefs;
import app.util.DateUtils;
import server.TestServer;
import update.dialog.UpdateDialog;

/**
 * The main page against the in-process server: its tabs, the login they ask for, and the popup
 * chain of onResume (version, invite, new-activity withdraw popup, guide or lantern).
 */
@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest {
    private TabsServer server;
    private ActivityController<TabsActivity> controller;

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop();
    }

    private TabsActivity open(boolean loggedIn, boolean gameTab, boolean popups) throws Exception {
        server = new TabsServer(loggedIn);
        // the game-tab guide's animation repeats forever: frames run only when a test moves the clock
        ShadowChoreographer.setPaused(true);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_iashow", gameTab);
        if (!popups) {
            // the version check of this minute is done and the new-activity popup was seen
            ConfigPrefs.getInstance().putString2("account_version_check", DateUtils.formatDateTimeMinute(System.currentTimeMillis()));
            ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_new_super_dialog", true);
        }
        controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TestServer.awaitWithClock(() -> true);
        return controller.get();
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        TabsActivity tabs = open(true, true, false);
        // with the game tab the page starts on it (index 2), "my" is the last of four
        assertEquals(4, tabs.fragments.size());
        assertEquals(2, tabs.currentTab);
        assertSame(tabs.gameFragment, tabs.currentFragment);

        tabs.binding.homeTab.performClick();
        assertSame(tabs.homeFragment, tabs.currentFragment);
        assertTrue(tabs.binding.homeTab.isSelected());
        tabs.binding.bubbleTab.performClick();
        assertSame(tabs.bubbleFragment, tabs.currentFragment);
        tabs.binding.myTab.performClick();
        assertEquals(3, tabs.currentTab);
        assertSame(tabs.myFragment, tabs.currentFragment);
        tabs.binding.gameTab.performClick();
        assertSame(tabs.gameFragment, tabs.currentFragment);
        TestServer.awaitWithClock(() -> tabs.myFragment.viewCreated && tabs.bubbleFragment.viewCreated);
    }

    @Test
    public void theGameTabIsAddedBeforeMyWhenItIsSwitchedOn() throws Exception {
        TabsActivity tabs = open(true, false, false);
        assertEquals(3, tabs.fragments.size());
        assertSame(tabs.myFragment, tabs.currentFragment);

        EventBus.getDefault().post(new app.events.EmptyEvent());
        assertEquals(4, tabs.fragments.size());
        assertSame(tabs.gameFragment, tabs.fragments.get(2));
        // "my" was open at 2 and follows to 3
        assertEquals(3, tabs.currentTab);
        assertTrue(ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false));
    }

    @Test
    public void withoutLoginMyOpensLoginAndTheLoginReturnsToTheTab() throws Exception {
        TabsActivity tabs = open(false, false, false);
        tabs.binding.homeTab.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tabs.binding.myTab.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("com.dravibex.huaya.activity.LoginActivity", login.getComponent().getClassName());
        assertEquals("导航栏-钱包点击", login.getStringExtra("com.dravibex.huaya.key_view"));
        assertEquals(0, tabs.currentTab);

        // the login page posts the label back once the user is in
        EventBus.getDefault().post(new TitleEvent("导航栏-钱包点击"));
        assertEquals(2, tabs.currentTab);
        assertSame(tabs.myFragment, tabs.currentFragment);
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateDialogWhoseDownloadInstalls() throws Exception {
        server = new TabsServer(true);
        server.release(99, 0);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_iashow", false);
        TabsServer.downloadService();
        controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        TestServer.awaitWithClock(() -> tabs.versionDialog != null && tabs.versionDialog.isShowing());
        UpdateDialog dialog = tabs.versionDialog;
        assertEquals(99, dialog.version.getCode());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dialog.mBinding.tvGo.performClick();
        Intent[] install = new Intent[1];
        TestServer.awaitWithClock(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString().endsWith("huaya.apk"));
    }

    @Test
    public void anOlderOrEqualVersionGoesOnWithTheChain() throws Exception {
        server = new TabsServer(true);
        server.release(1, 0);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_iashow", false);
        controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        TestServer.awaitWithClock(() -> tabs.withdrawDialog != null && tabs.withdrawDialog.isShowing());
        assertNull(tabs.versionDialog);
    }

    @Test
    public void theNewActivityPopupShowsOnce() throws Exception {
        TabsActivity tabs = open(true, false, true);
        TestServer.awaitWithClock(() -> ShadowDialog.getLatestDialog() instanceof WithdrawPopupDialog);
        assertTrue(ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_new_super_dialog", false));
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        tabs.isDialogShowing = false;

        // the next check, another minute, does not show it again
        ConfigPrefs.getInstance().putString2("account_version_check", "");
        controller.pause().resume();
        TestServer.awaitWithClock(() -> !tabs.isDialogShowing);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertNull(tabs.withdrawDialog);
    }

    @Test
    public void backGoesHomeFirstThenAsksBeforeClosing() throws Exception {
        TabsActivity tabs = open(true, false, false);
        assertEquals(2, tabs.currentTab);

        tabs.onBackPressed();
        assertEquals(0, tabs.currentTab);
        assertSame(tabs.homeFragment, tabs.currentFragment);
        assertFalse(tabs.isFinishing());

        tabs.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog);
        assertTrue(ask.isShowing());
        ((ConfirmDialog) ask).mBinding.cancelButton.performClick();
        assertFalse(tabs.isFinishing());

        tabs.onBackPressed();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).mBinding.confirmButton.performClick();
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void theRoutesExtraReachesIsNewUser() throws Exception {
        server = new TabsServer(true);
        ConfigPrefs.getInstance().putString2("account_version_check", DateUtils.formatDateTimeMinute(System.currentTimeMillis()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabsActivity.class).putExtra("com.dravibex.huaya.key_login_is_new", true);
        controller = Robolectric.buildActivity(TabsActivity.class, intent).create();
        assertTrue(controller.get().isNewUser);
    }
}
