/*
 * Opens NewCalmeMexActivity, which holds NewCalmeMexFragment, against an in-process server where
 * user 1001 has a bound phone and storage is granted. The super withdraw flow is driven through
 * the page's own buttons. Per-test edits give user 1001 a stored "nsw" progress object that sets
 * the step, its expiry and the tasks done. Results are read from the view model's allData, the day
 * and task adapters, the page's dialogs and the server's stored state. The ActivityController is
 * kept so tests can pause and resume the activity, after which the page shows data changed on
 * other screens.
 */
package com.cyrilia.module_new_super_withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.module_new_super_withdraw.entity.NSWAllEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.module_answer.AnswerDetailActivity;
import com.landario.module_project.cash.CashTestServer;
import com.landario.module_project.cashrecord.CashRecordActivity;
import com.tz.sdk.coral.task.RewardTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Consumer;

import app.cash.record.CashRecordFragment;
import app.module.withdraw.databinding.FragmentNewCalmeMexBindingImpl;
import app.task.dialog.CoralAdDialog;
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
    private ActivityController<NewCalmeMexActivity> controller;
    private NewCalmeMexActivity activity;
    private NewCalmeMexFragment page;

    @After
    public void stop() {
        // Clears the base_url property that the day-one test sets, so it does not carry into later
        // tests.
        System.clearProperty("base_url");
        if (server != null) server.stop();
    }

    /** data.json with user 1001's phone bound, changed by edit; then the page opened. */
    private void open(Consumer<JsonObject> edit) throws Exception {
        server = TestServer.startLoggedIn(db -> {
            // The phone is added before edit runs, so edit can still change or remove it.
            TestServer.user(db, 1001).addProperty("phone", "13800000000");
            edit.accept(db);
        });
        TestServer.grantStorage();
        controller = Robolectric.buildActivity(NewCalmeMexActivity.class).setup();
        activity = controller.get();
        // The fragment comes from the activity's own container, fcv_new_super_withdraw.
        page = (NewCalmeMexFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcv_new_super_withdraw);
        // Waits for allData and at least one day, so every test starts from a loaded page.
        TestServer.await(() -> page.viewModel.allData.getValue() != null && page.dayAdapter.getData().size() > 0);
    }

    /** Lays the window out so the lists bind their rows, then taps the task row's button. */
    private void tapTaskButton(int position) {
        // Without layout, the row's view holder would be null.
        TestServer.layout(activity);
        RecyclerView.ViewHolder row = page.binding.rvTasks.findViewHolderForAdapterPosition(position);
        row.itemView.findViewById(R.id.tv_btn).performClick();
    }

    private JsonObject nswState() {
        // The server's record of user 1001's super withdraw progress.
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
        // 72 hours less the seconds already passed leaves 71 whole hours.
        TestServer.await(() -> "71".equals(binding.tvHour.getText().toString()));
    }

    @Test
    public void aNewUserCompletesDayOneThroughThePagesButtons() throws Exception {
        open(db -> {
        });
        // Points code that reads the base_url property at this server's root.
        System.setProperty("base_url", TestServer.url(server, ""));
        // the download task: the Coral trial from its row, then back on the page
        tapTaskButton(0);
        // A one-element array lets the lambda below store the dialog it finds.
        CoralAdDialog[] trial = {null};
        TestServer.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CoralAdDialog && (trial[0] = (CoralAdDialog) d).isShowing()));
        View ad = trial[0].mBinding.adContainer;
        // The trial taps are paced by RewardTask's DOWNLOAD_MILLIS and TRIAL_MILLIS, idled on the
        // main looper between them.
        ad.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardTask.DOWNLOAD_MILLIS));
        ad.performClick();
        ad.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardTask.TRIAL_MILLIS));
        // The server records coralTasks once the trial has reported.
        TestServer.await(() -> ServerState.user(server, 1001).has("coralTasks"));
        // Pausing and resuming makes the page show the updated task status.
        controller.pause().resume();
        TestServer.await(() -> page.taskAdapter.getData().get(0).status == 0);
        tapTaskButton(0);
        TestServer.await(() -> page.messageDialog != null);
        // Claiming answers with a dialog that points to the remaining tasks and the 3 yuan.
        assertEquals("领取成功，完成今日剩余任务即可提现3元", page.messageDialog.message);
        page.messageDialog.dismiss();

        // the quiz task: three right answers on the quiz page
        GotoManager.getInstance().toModuleAnswerDetailActivity("答题");
        // The intent started by the router call is used to build the quiz screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AnswerDetailActivity quiz = Robolectric.buildActivity(AnswerDetailActivity.class, started).setup().get();
        JsonArray questions = TestServer.readData().getAsJsonArray("questions");
        for (int i = 0; i < 3; i++) {
            TestServer.await(() -> quiz.question != null && !quiz.answered);
            int id = quiz.question.getQuestionId();
            // Question ids start at 1, so id 1 is element 0 of questions. Its "right" field is the
            // index of the answer child to tap.
            quiz.llAnswers.getChildAt(questions.get(id - 1).getAsJsonObject().get("right").getAsInt()).performClick();
            TestServer.await(() -> quiz.doubleDialog != null && quiz.doubleDialog.isShowing());
            // Five seconds pass before the double dialog's claim is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            quiz.doubleDialog.mBinding.tvClaim.performClick();
        }

        // back on the page the day is withdrawable: every task shows and the quiz task's 提现 withdraws the day
        controller.pause().resume();
        // canWithdraw together with two task rows means every task of the day is done.
        TestServer.await(() -> page.canWithdraw && page.taskAdapter.getData().size() == 2);
        // Three right answers give doneNum 3.
        assertEquals(3, page.taskAdapter.getData().get(1).doneNum);
        tapTaskButton(1);
        TestServer.await(() -> page.messageDialog != null);
        assertEquals("恭喜！第1天的3元已提现", page.messageDialog.message);
        // After the withdrawal, the server moves on to step 2.
        TestServer.await(() -> page.viewModel.allData.getValue().stepNo == 2);

        // the withdrawal is listed in the WeChat tab of 提现记录
        CashRecordActivity records = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
        // Layout lets the record tabs create their fragments before recordTab reads tab 0.
        TestServer.layout(records);
        CashRecordFragment wechat = CashTestServer.recordTab(records, 0);
        TestServer.await(() -> wechat.adapter.getData().size() == 1);
        // The money is 3, compared as a double with delta 0.
        assertEquals(3, wechat.adapter.getData().get(0).getMoney(), 0);
    }

    @Test
    public void theExtendTimeDialogAddsHoursToTheCountdown() throws Exception {
        open(db -> {
            JsonObject nsw = new JsonObject();
            nsw.addProperty("stepNo", 1);
            // An expiry one second in the past means step 1 ran out unfinished.
            nsw.addProperty("expireAt", System.currentTimeMillis() - 1000);
            TestServer.user(db, 1001).add("nsw", nsw);
        });
        // time is up on an unfinished step: the page offers the server's 24 hours
        TestServer.await(() -> page.coinConfirmDialog != null && page.coinConfirmDialog.isShowing());
        FragmentNewCalmeMexBindingImpl binding = (FragmentNewCalmeMexBindingImpl) page.binding;
        // The hour field reads 00 because the expiry has already passed.
        assertEquals("00", binding.tvHour.getText().toString());
        assertEquals(24, page.coinConfirmDialog.coinCount);

        page.coinConfirmDialog.mBinding.confirmButton.performClick();
        TestServer.await(() -> "23".equals(binding.tvHour.getText().toString()));
        assertNotNull(page.countDownTimer);
        // Worked bound: 23 × 3,600,000 = 82,800,000 ms, and a 24-hour extension from now lies
        // beyond now plus that.
        assertTrue(nswState().get("expireAt").getAsLong() > System.currentTimeMillis() + 23 * 3600000L);
    }

    @Test
    public void leavingADoneDayShowsTomorrowsTenYuanWhole() throws Exception {
        open(db -> {
            JsonObject nsw = new JsonObject();
            nsw.addProperty("stepNo", 2);
            nsw.addProperty("expireAt", System.currentTimeMillis() + 3600000L);
            // Both day-two tasks are marked done with an hour left, so the page reaches
            // canWithdraw.
            nsw.addProperty("task2.1", true);
            nsw.addProperty("task2.2", true);
            TestServer.user(db, 1001).add("nsw", nsw);
        });
        TestServer.await(() -> page.canWithdraw);
        // Pressing back on a withdrawable day opens tomorrowDialog.
        page.binding.titleBar.findViewById(R.id.v_back).performClick();
        // The amount shows as "10" in the first digit field and "0" in the third.
        assertEquals("10", page.tomorrowDialog.mBinding.digitOne.getText().toString());
        assertEquals("0", page.tomorrowDialog.mBinding.digitThree.getText().toString());
    }
}
