package com.landario.module_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belnelin.common_dear.bean.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.loader.AdManager2;
import app.answer.http.AnswerRepository;
import app.util.ConfigPrefs;
import server.AppServer;
import server.ServerState;

/**
 * The quiz page (opened through GotoManager) against the in-process server: a right answer is
 * credited and a wrong one is not, the doubling video is credited once per question, and the next
 * question follows the countdown dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerDetailActivityTest {
    private AppServer server;
    private AnswerDetailActivity activity;
    private JsonObject questions;

    @Before
    public void open() throws Exception {
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        questions = new JsonObject();
        for (JsonElement q : db.getAsJsonArray("questions")) {
            questions.add(q.getAsJsonObject().get("questionId").getAsString(), q);
        }
        ConfigPrefs.instance = null;
        AnswerRepository.instance = null;
        CommonRequestUtil.instance = null;
        AdManager2.instance = null;
        GDTADManager.fill = true;
        server = AppServer.start(0);
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);

        GotoManager.getInstance().toModuleAnswerDetailActivity("答题");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(AnswerDetailActivity.class, started).setup().get();
        await(() -> activity.question != null && activity.account != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private int right() {
        return questions.getAsJsonObject(activity.question.getQuestionId() + "").get("right").getAsInt();
    }

    private int gold() {
        return ServerState.user(server, 1001).get("gold").getAsInt();
    }

    private void tapAnswer(int index) {
        activity.llAnswers.getChildAt(index).performClick();
    }

    @Test
    public void aRightAnswerCreditsTheQuestionsGoldAndAWrongOneNothing() throws Exception {
        int before = gold();
        int reward = activity.question.getGold();
        tapAnswer(right());
        await(() -> activity.doubleDialog != null && activity.doubleDialog.isShowing());
        assertEquals(before + reward, gold());
        assertEquals("" + reward, activity.doubleDialog.mBinding.tvGold.getText().toString());

        // "领奖，下一题" takes effect once the countdown has run out
        activity.doubleDialog.mBinding.tvClaim.performClick();
        assertTrue(activity.doubleDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int first = activity.question.getQuestionId();
        activity.doubleDialog.mBinding.tvClaim.performClick();
        await(() -> activity.question.getQuestionId() != first && !activity.answered);

        tapAnswer(1 - right());
        await(() -> activity.countdownDialog != null && activity.countdownDialog.isShowing());
        assertEquals(before + reward, gold());
        // a second tap on the answered question submits nothing
        tapAnswer(right());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + reward, gold());
    }

    @Test
    public void theVideoDoublesTheGoldOnceAndTheServerRefusesASecondDoubling() throws Exception {
        int before = gold();
        int reward = activity.question.getGold();
        int questionId = activity.question.getQuestionId();
        tapAnswer(right());
        await(() -> activity.doubleDialog != null && activity.doubleDialog.isShowing());

        activity.doubleDialog.mBinding.btnPrimary.performClick();
        await(() -> activity.doubleDialog.rewardDoubled);
        assertEquals(before + 2 * reward, gold());
        assertEquals("下一题", activity.doubleDialog.mBinding.tvPrimary.getText().toString());

        int[] refused = {0};
        AnswerRepository.getInstance().requestDoubleGold(questionId, new BaseObserver<Float>() {
            @Override
            public void onSuccess(Float data, String msg) {
                refused[0] = -1;
            }

            @Override
            public void onFailed(String msg, int code) {
                refused[0] = code;
            }
        });
        await(() -> refused[0] != 0);
        assertEquals(AppServer.REFUSED, refused[0]);
        assertEquals(before + 2 * reward, gold());

        activity.doubleDialog.mBinding.btnPrimary.performClick();
        assertFalse(activity.doubleDialog.isShowing());
        await(() -> activity.question.getQuestionId() != questionId);
    }

    @Test
    public void theNextQuestionComesAfterTheCountdown() throws Exception {
        int questionId = activity.question.getQuestionId();
        tapAnswer(1 - right());
        await(() -> activity.countdownDialog != null && activity.countdownDialog.isShowing());
        assertEquals("3s", activity.countdownDialog.mBinding.tvNext.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("下一题，继续赚钱", activity.countdownDialog.mBinding.tvNext.getText().toString());

        activity.countdownDialog.mBinding.tvNext.performClick();
        assertFalse(activity.countdownDialog.isShowing());
        await(() -> activity.question.getQuestionId() != questionId && !activity.answered);
        assertEquals(2, activity.llAnswers.getChildCount());
    }
}
