/*
 * Checks the next-lantern popup end to end. One paid video turn on the in-process server leads
 * flushLantern to report lantern 1 as new. The dialog built from that entity counts down from 3 s
 * on Robolectric's main looper, then swaps to its ready layout, whose button closes the dialog and
 * opens the lantern activity. A second flush confirms that the new flag is reported only once.
 * flush turns the repository's asynchronous callback into a plain return value by polling the
 * looper until onFinish.
 */
package lantern.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_lantern.entity.LanternNextDialogEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import lantern.LanternServer;
import lantern.network.LanternRepository;
import server.TestServer;

/**
 * The next-lantern popup as TabsActivity's popup chain raises it: lantern/flushLantern reports a
 * lantern newly lit by the user's tasks, the dialog counts down three seconds and leads to the
 * lantern page.
 */
@RunWith(RobolectricTestRunner.class)
public class LanternNextDialogTest {
    private LanternServer server;

    @Before
    public void start() throws Exception {
        server = new LanternServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private LanternNextDialogEntity flush() throws InterruptedException {
        // One-element arrays let the anonymous observer store values that the test thread reads
        // after await; plain locals captured by the observer would have to be effectively final.
        LanternNextDialogEntity[] result = new LanternNextDialogEntity[1];
        boolean[] done = new boolean[1];
        LanternRepository.getInstance().flushLantern(new BaseObserver<LanternNextDialogEntity>() {
            @Override
            public void onSuccess(LanternNextDialogEntity data, String msg) {
                result[0] = data;
            }

            @Override
            public void onFailed(String msg, int code) {
                // An error reply fails the test at once instead of leaving result[0] null.
                throw new AssertionError(msg);
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        // The wait is on onFinish rather than onSuccess, so it ends on either outcome instead of
        // running to the 10 s timeout.
        TestServer.await(() -> done[0]);
        return result[0];
    }

    @Test
    public void aNewlyLitLanternShowsTheDialogWhichCountsDownAndLeadsToThePage() throws Exception {
        server.doTasks(1);
        LanternNextDialogEntity entity = flush();
        assertTrue(entity.isHasActivity());
        assertFalse(entity.isDone());
        assertTrue(entity.isHasNew());
        assertEquals(1, entity.getNowLanternSort());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LanternNextDialog dialog = new LanternNextDialog(host, entity, null);
        dialog.show();
        // Runs the work the dialog posted on showing, so the first countdown label is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the tips of the next lantern, from the server
        assertTrue(dialog.mBinding.tipsText.getText().toString().contains("累计完成3个任务即可点亮"));
        // The first label has ASCII parentheses with a space, and later ticks have full-width
        // parentheses, so the test pins both formats.
        assertEquals("了解了 (3s)", dialog.mBinding.countdownText.getText().toString());
        assertEquals(View.GONE, dialog.mBinding.readyLayout.getVisibility());

        // Moving the looper clock on by 1 s fires exactly one tick, taking the label from 3s to
        // 2s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("了解了（2s）", dialog.mBinding.countdownText.getText().toString());
        // Two more seconds reach zero, when the countdown row is hidden and the ready row is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, dialog.mBinding.countdownLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.mBinding.readyLayout.getVisibility());

        // performClick runs the handler synchronously, so the dismissal and the started activity
        // can be checked without idling.
        dialog.mBinding.lanternButton.performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.landario.module_lantern.LanternActivity", next.getComponent().getClassName());

        // the same lantern is new only once
        assertFalse(flush().isHasNew());
    }
}
