/*
 * Walks the everyday page from the home screen. The entry's intent is replayed into a fresh
 * Everyday188Activity, a chance is claimed, the sudoku dialog's submit draws, and a second draw is
 * refused. The local await drives the main looper in virtual time while giving background threads
 * real time to answer.
 */
package app.everyday.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ddfun.sdk.DDFunSdkActivity;
import com.ddfun.sdk.R;
import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.everyday_188.Everyday188Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The everyday red packet page's sudoku lottery: a daily chance, then a draw shown in its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class EverydayLotteryTest {

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 50 ms virtual time and 20 ms real sleep, about 12.5 s of clock and 5
        // s of wall time, before it fails.
        for (int i = 0; i < 250; i++) {
            // Idles first so that posted results are delivered before the check.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // The real sleep lets work off the main thread progress, which idling the looper
            // cannot do.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void aClaimedChanceDrawsOneCellAndOnlyOnce() throws Exception {
        DDFunSdkActivity home = Robolectric.buildActivity(DDFunSdkActivity.class).setup().get();
        home.everydayEntry.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Robolectric does not launch the started intent itself, so the page is built here from
        // that intent.
        Everyday188Activity page = Robolectric.buildActivity(Everyday188Activity.class, next).setup().get();
        // The page has loaded once the sudoku button shows a count of zero chances.
        await(() -> page.sudokuButton.getText().toString().equals("九宫格抽奖 (0)"));

        page.lotteryChanceButton.performClick();
        await(() -> page.sudokuButton.getText().toString().equals("九宫格抽奖 (1)"));
        assertEquals("获得1次抽奖机会", ShadowToast.getTextOfLatestToast());

        page.sudokuButton.performClick();
        // The reference to the sudoku dialog is kept to tell it apart from the result dialog.
        Dialog sudoku = ShadowDialog.getLatestDialog();
        sudoku.findViewById(R.id.btn_submit).performClick();
        // A different dialog that is showing means the draw's result has arrived.
        await(() -> ShadowDialog.getLatestDialog() != sudoku && ShadowDialog.getLatestDialog().isShowing());
        String reward = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward)).getText().toString();
        // reward doubles as the failure message; it must be one of the model's CELLS followed by
        // 元.
        assertTrue(reward, Everyday188Model.CELLS.stream().anyMatch(c -> (c + "元").equals(reward)));
        assertTrue(!sudoku.isShowing());

        // the drawn task is over: drawing it again is refused
        page.sudokuButton.performClick();
        // A new dialog opens even with no chance left, and its submit is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        await(() -> "抽奖已结束".equals(ShadowToast.getTextOfLatestToast()));
    }
}
