/*
 * Runs CoralDownload from a ShanhuListActivity host through one full task and through a failed
 * load, checking the dialog, the TextOnlyEvent posted on EventBus and the count kept by the
 * server. Each test starts the server through ShanhuServer.start. The @After method undoes the
 * shared state in turn: it unregisters from EventBus, stops the server and refills
 * ADLoader.INVENTORY from a copy taken when the test instance is built. The main looper is
 * advanced by hand with RewardTask's download and trial durations, so the timed steps finish
 * without real waiting.
 */
package com.landario.common_ad.shanhu.ad_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landario.common_ad.shanhu.activity.ShanhuListActivity;
import com.landario.common_ad.shanhu.activity.ShanhuServer;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.loader.ADLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.events.TextOnlyEvent;
import app.task.ad.callback.AdLoadCallback;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * One Coral download task started from another page (the new-user withdraw scene) against the
 * in-process server and the Coral stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CoralDownloadTest {
    private AppServer server;
    /**
     * Copy of the static ADLoader.INVENTORY, taken when the instance is built and so before any
     * test clears it; stop() puts these entries back so an emptied inventory does not carry into
     * the next test.
     */
    private final List<String[]> inventory = new ArrayList<>(ADLoader.INVENTORY);
    /**
     * Filled by onText while this instance is registered on EventBus; the success test waits until
     * it holds exactly one event.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus calls this only between the register call in a test and the unregister call in
     * stop().
     */
    @Subscribe
    public void onText(TextOnlyEvent event) {
        events.add(event);
    }

    @After
    public void stop() {
        // Guarded because the failed-load test never registers this instance.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Passing the field lets a test that fails before the server starts still tear down, since
        // ShanhuServer.stop skips a null server.
        ShanhuServer.stop(server);
        ADLoader.INVENTORY.clear();
        // Refills the shared list in place so that every holder of ADLoader.INVENTORY sees the
        // restored entries.
        ADLoader.INVENTORY.addAll(inventory);
    }

    @Test
    public void aSubmittedTaskClosesTheDialogAndPostsTheScenesEvent() throws Exception {
        server = ShanhuServer.start();
        ShanhuListActivity host = Robolectric.buildActivity(ShanhuListActivity.class).setup().get();
        EventBus.getDefault().register(this);

        CoralDownload download = new CoralDownload(host, "新人5天超级提现:3", 103, null);
        download.start();
        // start() loads asynchronously, so the test polls until the dialog exists and is showing
        // instead of checking at once.
        TestServer.await(() -> download.dialog != null && download.dialog.isShowing());
        assertEquals("下载试玩，完成3次，即可提现", download.dialog.mBinding.desText.getText().toString());

        download.dialog.mBinding.adContainer.performClick();
        // Moves the looper clock forward by RewardTask.DOWNLOAD_MILLIS so the download started by
        // the first click finishes before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardTask.DOWNLOAD_MILLIS));
        download.dialog.mBinding.adContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开并试玩", download.dialog.mBinding.statusText.getText().toString());
        download.dialog.mBinding.adContainer.performClick();
        // opening the app closes the dialog; the trial then submits the task
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(download.dialog);
        // Moves the clock by RewardTask.TRIAL_MILLIS so the trial period runs out and the task is
        // sent to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardTask.TRIAL_MILLIS));
        TestServer.await(() -> events.size() == 1);
        // One submission raises user 1001's counts.shanhu on the server to 1.
        assertEquals(1, ServerState.user(server, 1001).getAsJsonObject("counts").get("shanhu").getAsInt());
    }

    @Test
    public void aFailedLoadGoesToTheCallbackAndShowsNoDialog() throws Exception {
        server = ShanhuServer.start();
        ShanhuListActivity host = Robolectric.buildActivity(ShanhuListActivity.class).setup().get();
        // With the inventory empty the load fails; stop() restores it afterwards.
        ADLoader.INVENTORY.clear();
        // One-element array, because a local captured by the anonymous callback must be
        // effectively final but its content can still change.
        boolean[] failed = {false};
        CoralDownload download = new CoralDownload(host, 103, false, new AdLoadCallback() {
            @Override
            public void onAdReady(CoralAD ad) {
            }

            @Override
            public void onAdFailed() {
                failed[0] = true;
            }
        });
        // load() is called instead of start(); only the callback result and the absent dialog are
        // checked.
        download.load();
        TestServer.await(() -> failed[0]);
        assertNull(download.dialog);
        assertTrue(events.isEmpty());
    }
}
