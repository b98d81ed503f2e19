package com.cyrilia.module_new_super_withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.common_dear.bean.UserEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWAllEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.module.withdraw.databinding.FragmentNewCalmeMexBindingImpl;
import app.util.ConfigPrefs;
import app.withdraw.api.WithdrawRepository;
import server.AppServer;
import server.ServerState;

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
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        user(db).addProperty("phone", "13800000000");
        edit.accept(db);
        Path data = Files.createTempFile("nsw", ".json");
        Files.write(data, db.toString().getBytes(StandardCharsets.UTF_8));
        server = AppServer.start(0, data);
        ConfigPrefs.instance = null;
        WithdrawRepository.instance = null;
        BusinessUtil.instance = null;
        CommonConfigUtil.instance = null;
        CommonRequestUtil.instance = null;
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);
        ShadowEnvironment.addExternalDir("external");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        activity = Robolectric.buildActivity(NewCalmeMexActivity.class).setup().get();
        page = (NewCalmeMexFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcv_new_super_withdraw);
        await(() -> page.viewModel.allData.getValue() != null && page.dayAdapter.getData().size() > 0);
    }

    private static JsonObject user(JsonObject db) {
        for (int i = 0; i < db.getAsJsonArray("users").size(); i++) {
            JsonObject u = db.getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("userId").getAsInt() == 1001) return u;
        }
        throw new AssertionError();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lays the window out so the lists bind their rows, then taps the task row's button. */
    private void tapTaskButton(int position) {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        shadowOf(Looper.getMainLooper()).idle();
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
        await(() -> "71".equals(binding.tvHour.getText().toString()));
    }

    @Test
    public void claimingBeforeTheDaysTasksAreDoneShowsTheServersMessage() throws Exception {
        open(db -> {
        });
        // the video task is done (5 videos watched on step 1); the task-list task is not
        ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_video_count1", 5);
        page.viewModel.reloadData();
        await(() -> page.taskAdapter.getData().get(0).status == 0);
        tapTaskButton(0);
        await(() -> page.messageDialog != null);
        assertEquals("领取成功，完成今日剩余任务即可提现3元", page.messageDialog.message);
        assertEquals(1, nswState().get("stepNo").getAsInt());
        assertFalse(ServerState.user(server, 1001).has("cashRecords"));

        // the task-list task cannot be taken before its tasks are done
        page.messageDialog.dismiss();
        await(() -> page.messageDialog == null);
        page.viewModel.getReward(2, 5);
        await(() -> page.messageDialog != null);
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
        await(() -> page.taskAdapter.getData().get(0).status == 0);
        tapTaskButton(0);
        await(() -> page.messageDialog != null);
        assertEquals("恭喜！第1天的3元已提现", page.messageDialog.message);
        JsonObject record = ServerState.user(server, 1001).getAsJsonArray("cashRecords").get(0).getAsJsonObject();
        assertEquals(3, record.get("money").getAsInt());
        // the page reloads on the next step
        await(() -> page.viewModel.allData.getValue().stepNo == 2);
        assertEquals(1, page.dayAdapter.getData().get(0).status);
        assertTrue(page.dayAdapter.getData().get(1).isToday);
    }

    @Test
    public void theExtendTimeDialogAddsHoursToTheCountdown() throws Exception {
        open(db -> {
            JsonObject nsw = new JsonObject();
            nsw.addProperty("stepNo", 1);
            nsw.addProperty("expireAt", System.currentTimeMillis() - 1000);
            user(db).add("nsw", nsw);
        });
        // time is up on an unfinished step: the page offers the server's 24 hours
        await(() -> page.coinConfirmDialog != null && page.coinConfirmDialog.isShowing());
        FragmentNewCalmeMexBindingImpl binding = (FragmentNewCalmeMexBindingImpl) page.binding;
        assertEquals("00", binding.tvHour.getText().toString());
        assertEquals(24, page.coinConfirmDialog.coinCount);

        page.coinConfirmDialog.mBinding.confirmButton.performClick();
        await(() -> "23".equals(binding.tvHour.getText().toString()));
        assertNotNull(page.countDownTimer);
        assertTrue(nswState().get("expireAt").getAsLong() > System.currentTimeMillis() + 23 * 3600000L);
    }
}
