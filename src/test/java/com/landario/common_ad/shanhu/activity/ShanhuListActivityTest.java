/*
 * Tests the Coral task list page against ShanhuServer and the ad SDK's ADLoader.INVENTORY. Each
 * test instance copies INVENTORY when it is built, and stop restores it after stopping the server,
 * so a test that clears it does not change later ones. open starts the server before building the
 * page, since the page loads its data during setup. tapRow clicks a row's button and needs the
 * list laid out first so the view holder exists.
 */
package com.landario.common_ad.shanhu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.common_dear.bean.TaskEntity;
import com.landario.common_ad.R;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.loader.ADLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The Coral task list page against the in-process server and the Coral stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShanhuListActivityTest {
    private AppServer server;
    /**
     * Copied before any test edits INVENTORY; stop puts this copy back.
     */
    private final List<String[]> inventory = new ArrayList<>(ADLoader.INVENTORY);

    @After
    public void stop() {
        ShanhuServer.stop(server);
        ADLoader.INVENTORY.clear();
        ADLoader.INVENTORY.addAll(inventory);
    }

    private ShanhuListActivity open() throws Exception {
        server = ShanhuServer.start();
        return Robolectric.buildActivity(ShanhuListActivity.class).setup().get();
    }

    private static void tapRow(ShanhuListActivity page, int position) {
        RecyclerView list = page.binding.recyclerView;
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_btn).performClick();
    }

    @Test
    public void theListShowsTheStandInsAdsAndTheServersProgress() throws Exception {
        ShanhuListActivity page = open();
        // Waits for six rows and progress "0/1", none done out of one for the server's fresh user.
        TestServer.await(() -> page.adapter.getData().size() == 6 && "0/1".contentEquals(page.binding.finishText.getText()));
        List<String> titles = new ArrayList<>();
        // The first element of each INVENTORY entry is the title compared with each row's ad.
        for (String[] ad : inventory) titles.add(ad[0]);
        for (TaskEntity task : page.adapter.getData()) {
            assertTrue(titles.contains(task.coralAD.getTitle()));
        }
        assertFalse(page.binding.swipeRefresh.isRefreshing());
        // Without layout, findViewHolderForAdapterPosition returns null for the first row.
        TestServer.layout(page);
        RecyclerView.ViewHolder row = page.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(page.adapter.getData().get(0).coralAD.getTitle(),
                ((android.widget.TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void completingAnAdTaskThroughTheDialogRaisesTheServersFinishCount() throws Exception {
        ShanhuListActivity page = open();
        TestServer.await(() -> page.adapter.getData().size() == 6);
        TestServer.layout(page);

        tapRow(page, 0);
        TestServer.await(() -> page.rewardDialog != null && page.rewardDialog.isShowing());
        View ad = page.rewardDialog.mBinding.adContainer;
        ad.performClick(); // download
        // Moving the clock by DOWNLOAD_MILLIS lets the simulated download finish, which changes
        // the status text to the install step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardTask.DOWNLOAD_MILLIS));
        assertEquals("立即安装", page.rewardDialog.mBinding.statusText.getText().toString());
        ad.performClick(); // install
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开并试玩", page.rewardDialog.mBinding.statusText.getText().toString());
        ad.performClick(); // open and play
        // TRIAL_MILLIS covers the trial time, after which the task is submitted and the dialog is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardTask.TRIAL_MILLIS));
        // the submitted task closes the dialog, and the server counts it
        TestServer.await(() -> page.rewardDialog == null);
        // The server counts the finished task under counts.shanhu for user 1001.
        assertEquals(1, ServerState.user(server, 1001).getAsJsonObject("counts").get("shanhu").getAsInt());

        page.onRefresh();
        // After the reload the progress reads "1/1" and the list still holds six rows.
        TestServer.await(() -> "1/1".contentEquals(page.binding.finishText.getText()) && page.adapter.getData().size() == 6);
        TestServer.layout(page);
        // done for today: a tap now shows the tip instead of an ad
        tapRow(page, 1);
        TestServer.await(() -> page.tipDialog != null && page.tipDialog.isShowing());
        assertEquals("已完成", page.tipDialog.mBinding.titleText.getText().toString());
        assertTrue(page.rewardDialog == null);
    }

    @Test
    public void aFailedLoadShowsThePagesEmptyView() throws Exception {
        // With nothing to fill, the load fails; stop restores the inventory afterwards.
        ADLoader.INVENTORY.clear(); // the ad service has nothing to fill
        ShanhuListActivity page = open();
        // A failed load leaves adCount at zero or below and shows the adapter's empty view.
        TestServer.await(() -> page.adapter.hasEmptyView() && page.adCount <= 0);
        assertEquals(0, page.adapter.getData().size());
        assertFalse(page.binding.swipeRefresh.isRefreshing());
        assertTrue(page.loadingDialog == null || !page.loadingDialog.isShowing());
    }
}
