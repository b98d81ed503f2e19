package com.cyrilia.module_new_super_withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.module_new_super_withdraw.entity.NSWAllEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import app.module.withdraw.databinding.FragmentNewCalmeMexBindingImpl;
import app.util.ConfigPrefs;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The super withdraw page (NewCalmeMexActivity with its fragment) against the in-process server:
 * user 1001 with a bound phone and the permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCalmeMexFragmentTest {
    private AppServer server;
    private NewCalmeMexActivity activity;
    private NewCalmeMexFragment page;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** data.json with user 1001's phone bound, changed by edit; then the page opened. */
    private void open(Consumer<JsonObject> edit) throws Exception {
        server = TestServer.startLoggedIn(db -> {
            TestServer.user(db, 1001).addProperty("phone", "13800000000");
            edit.accept(db);
        });
        TestServer.grantStorage();
        activity = Robolectric.buildActivity(NewCalmeMexActivity.class).setup().get();
        page = (NewCalmeMexFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcv_new_super_withdraw);
        TestServer.await(() -> page.viewModel.allData.getValue() != null && page.dayAdapter.getData().size() > 0);
    }

    /** Lays the window out so the lists bind their rows, then taps the task row's button. */
    private void tapTaskButton(int position) {
        TestServer.layout(activity);
        RecyclerView.ViewHolder row = page.binding.rvTasks.findViewHolderForAdapterPosition(position);
        row.itemView.findViewById(R.id.tv_btn).performClick();
    }

    private JsonObject nswState() {
        return ServerState.user(server, 1001).getAsJsonObject("nsw");
    }

    @Test
    public void thePageShowsTheServersDaysAndTasks() throws Exception {
        open(db -> {
        });
        NSWAllEntity all = page.viewModel.allData.getValue();
        assertEquals(1, all.stepNo);
        assertEquals(3, page.dayAdapter.getData().size());
        assertTrue(page.dayAdapter.getData().get(0).isToday);
        assertEquals(-1, page.dayAdapter.getData().get(1).status);
        // step 1 before the Coral task failed 4 times: only the modelId 1 task, with the withdraw button
        assertEquals(1, page.taskAdapter.getData().size());
        assertEquals(1, page.taskAdapter.getData().get(0).modelId);
        assertEquals(View.VISIBLE, page.binding.tvWithdraw.getVisibility());
        // the countdown runs from the server's 72 hours
        FragmentNewCalmeMexBindingImpl binding = (FragmentNewCalmeMexBindingImpl) page.binding;
        TestServer.await(() -> "71".equals(binding.tvHour.getText().toString()));
    }

    @Test
    public void claimingBeforeTheDaysTasksAreDoneShowsTheServersMessage() throws Exception {
        open(db -> {
        });
        // the video task is done (5 videos watched on step 1); the task-list task is not
        ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_video_count1", 5);
        page.viewModel.reloadData();
        TestServer.await(() -> page.taskAdapter.getData().get(0).status == 0);
        tapTaskButton(0);
        TestServer.await(() -> page.messageDialog != null);
        assertEquals("领取成功，完成今日剩余任务即可提现3元", page.messageDialog.message);
        assertEquals(1, nswState().get("stepNo").getAsInt());
        assertFalse(ServerState.user(server, 1001).has("cashRecords"));

        // the task-list task cannot be taken before its tasks are done
        page.messageDialog.dismiss();
        TestServer.await(() -> page.messageDialog == null);
        page.viewModel.getReward(2, 5);
        TestServer.await(() -> page.messageDialog != null);
        assertEquals("任务还未完成，完成后再来领取吧～", page.messageDialog.message);
    }

    @Test
    public void finishingTheDaysTasksAndClaimingCreditsTheStepAndMovesOn() throws Exception {
        open(db -> {
            // step 1 asks for the video task only
            JsonArray tasks = db.getAsJsonObject("nsw").getAsJsonArray("tasks");
            tasks.remove(1);
        });
        ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_video_count1", 5);
        page.viewModel.reloadData();
        TestServer.await(() -> page.taskAdapter.getData().get(0).status == 0);
        tapTaskButton(0);
        TestServer.await(() -> page.messageDialog != null);
        assertEquals("恭喜！第1天的3元已提现", page.messageDialog.message);
        JsonObject record = ServerState.user(server, 1001).getAsJsonArray("cashRecords").get(0).getAsJsonObject();
        assertEquals(3, record.get("money").getAsInt());
        // the page reloads on the next step
        TestServer.await(() -> page.viewModel.allData.getValue().stepNo == 2);
        assertEquals(1, page.dayAdapter.getData().get(0).status);
        assertTrue(page.dayAdapter.getData().get(1).isToday);
    }

    @Test
    public void theExtendTimeDialogAddsHoursToTheCountdown() throws Exception {
        open(db -> {
            JsonObject nsw = new JsonObject();
            nsw.addProperty("stepNo", 1);
            nsw.addProperty("expireAt", System.currentTimeMillis() - 1000);
            TestServer.user(db, 1001).add("nsw", nsw);
        });
        // time is up on an unfinished step: the page offers the server's 24 hours
        TestServer.await(() -> page.coinConfirmDialog != null && page.coinConfirmDialog.isShowing());
        FragmentNewCalmeMexBindingImpl binding = (FragmentNewCalmeMexBindingImpl) page.binding;
        assertEquals("00", binding.tvHour.getText().toString());
        assertEquals(24, page.coinConfirmDialog.coinCount);

        page.coinConfirmDialog.mBinding.confirmButton.performClick();
        TestServer.await(() -> "23".equals(binding.tvHour.getText().toString()));
        assertNotNull(page.countDownTimer);
        assertTrue(nswState().get("expireAt").getAsLong() > System.currentTimeMillis() + 23 * 3600000L);
    }
}
