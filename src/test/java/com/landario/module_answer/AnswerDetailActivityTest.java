/*
 * Opens AnswerDetailActivity through GotoManager: it takes the Intent that GotoManager started and
 * builds the activity from it. Before that it indexes the server data's questions by questionId,
 * so each test can look up the right answer to the question on screen. The server runs with user
 * 1001 logged in, and gold is read from its state, so each test compares the balance on the server
 * before and after a tap. Countdown dialogs are passed by idling the main looper for 5 seconds.
 */
package com.landario.module_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ad.loader.AdManager2;
import app.answer.http.AnswerRepository;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The quiz page (opened through GotoManager) against the in-process server: a right answer is
 * credited and a wrong one is not, the doubling video is credited once per question, and the next
 * question follows the countdown dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerDetailActivityTest {
    private AppServer server;
    private AnswerDetailActivity activity;
    /**
     * Maps each questionId, as a string, to its question object from the server data.
     */
    private JsonObject questions;

    @Before
    public void open() throws Exception {
        JsonObject db = TestServer.readData();
        questions = new JsonObject();
        for (JsonElement q : db.getAsJsonArray("questions")) {
            // JsonObject keys are strings, so right() looks ids up as getQuestionId() + "".
            questions.add(q.getAsJsonObject().get("questionId").getAsString(), q);
        }
        // Clears the AdManager2 singleton left by an earlier test and sets GDTADManager.fill, both
        // before the activity is built.
        AdManager2.instance = null;
        GDTADManager.fill = true;
        server = TestServer.startLoggedIn();

        GotoManager.getInstance().toModuleAnswerDetailActivity("答题");
        // Robolectric records the Intent instead of launching it; this takes the one that
        // GotoManager fired, and the next line checks that it targets AnswerDetailActivity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(AnswerDetailActivity.class, started).setup().get();
        // The page loads the question and the account asynchronously, and tapping needs both.
        TestServer.await(() -> activity.question != null && activity.account != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private int right() {
        // Index of the right answer in the server data; the tests assume two answers, so 1 -
        // right() is the wrong one (theNextQuestionComesAfterTheCountdown asserts two children).
        return questions.getAsJsonObject(activity.question.getQuestionId() + "").get("right").getAsInt();
    }

    private int gold() {
        return ServerState.gold(server, 1001);
    }

    private void tapAnswer(int index) {
        activity.llAnswers.getChildAt(index).performClick();
    }

    @Test
    public void aRightAnswerCreditsTheQuestionsGoldAndAWrongOneNothing() throws Exception {
        int before = gold();
        int reward = activity.question.getGold();
        tapAnswer(right());
        TestServer.await(() -> activity.doubleDialog != null && activity.doubleDialog.isShowing());
        // The right answer is credited on the server before the dialog shows, and the dialog shows
        // the same amount.
        assertEquals(before + reward, gold());
        assertEquals("" + reward, activity.doubleDialog.mBinding.tvGold.getText().toString());

        // "领奖，下一题" takes effect once the countdown has run out
        activity.doubleDialog.mBinding.tvClaim.performClick();
        assertTrue(activity.doubleDialog.isShowing());
        // Five seconds of looper time let the countdown run out, so the next claim tap is
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int first = activity.question.getQuestionId();
        activity.doubleDialog.mBinding.tvClaim.performClick();
        // Waits for a different question id and for answered to be reset, so the next tap answers
        // the new question.
        TestServer.await(() -> activity.question.getQuestionId() != first && !activity.answered);

        // Picks the other of the two answers, so nothing is credited and the countdown dialog
        // opens instead.
        tapAnswer(1 - right());
        TestServer.await(() -> activity.countdownDialog != null && activity.countdownDialog.isShowing());
        assertEquals(before + reward, gold());
        // a second tap on the answered question submits nothing
        tapAnswer(right());
        // Idles, waits 200 ms for any request to reach the server, then idles again before
        // checking that the balance is unchanged.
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
        TestServer.await(() -> activity.doubleDialog != null && activity.doubleDialog.isShowing());

        activity.doubleDialog.mBinding.btnPrimary.performClick();
        TestServer.await(() -> activity.doubleDialog.rewardDoubled);
        // The first credit plus one more reward, so the video doubles the gold exactly once.
        assertEquals(before + 2 * reward, gold());
        assertEquals("下一题", activity.doubleDialog.mBinding.tvPrimary.getText().toString());

        // 0 means no answer yet, -1 marks an unexpected success, and any other value is the
        // failure code.
        int[] refused = {0};
        // Asks again for the same question's doubling straight through the repository, without the
        // dialog.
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
        TestServer.await(() -> refused[0] != 0);
        assertEquals(AppServer.REFUSED, refused[0]);
        assertEquals(before + 2 * reward, gold());

        // The button now reads as next question, so the same button closes the dialog and loads
        // the next question.
        activity.doubleDialog.mBinding.btnPrimary.performClick();
        assertFalse(activity.doubleDialog.isShowing());
        TestServer.await(() -> activity.question.getQuestionId() != questionId);
    }

    @Test
    public void theNextQuestionComesAfterTheCountdown() throws Exception {
        int questionId = activity.question.getQuestionId();
        tapAnswer(1 - right());
        TestServer.await(() -> activity.countdownDialog != null && activity.countdownDialog.isShowing());
        // The countdown starts at 3 s; after 5 s of looper time the label changes to the
        // next-question text.
        assertEquals("3s", activity.countdownDialog.mBinding.tvNext.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("下一题，继续赚钱", activity.countdownDialog.mBinding.tvNext.getText().toString());

        activity.countdownDialog.mBinding.tvNext.performClick();
        assertFalse(activity.countdownDialog.isShowing());
        TestServer.await(() -> activity.question.getQuestionId() != questionId && !activity.answered);
        assertEquals(2, activity.llAnswers.getChildCount());
    }
}
