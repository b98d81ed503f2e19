/*
 * Drives InviteDialog in a Robolectric activity against a logged-in in-process server and checks
 * both sides of a binding: the server's user record, the app's cached user info, and whether the
 * dialog closed. A counter records callYes calls, so a test can tell success from refusal.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.belnelin.common_dear.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.callback.DialogCallback;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * Binding an inviter's code (user/updateRecom) from the invite dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteDialogTest {
    private AppServer server;
    private InviteDialog dialog;
    private int yes;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private void open() throws Exception {
        // The server starts once per test and later open calls keep it, so a second dialog sees
        // what the first one bound.
        if (server == null) server = TestServer.startLoggedIn(db -> { });
        // The counter restarts with each dialog, so it counts only that dialog's successes.
        yes = 0;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The code field starts out showing this 10000, as the first test asserts.
        dialog = new InviteDialog(activity, 10000, new DialogCallback() {
            @Override
            public void callYes(Object o) {
                yes++;
            }

            @Override
            public void callNo(Object o) {
            }
        });
        dialog.show();
    }

    @Test
    public void bindingAnInviterStoresItAndTheDialogDoesNotComeBack() throws Exception {
        open();
        assertEquals("10000", dialog.mBinding.inviteCodeInput.getText().toString());
        dialog.mBinding.inviteCodeInput.setText("1002");

        dialog.mBinding.buttonLayout.performClick();

        // callYes is the signal that the server accepted the code.
        TestServer.await(() -> yes == 1);
        assertEquals(1002, ServerState.user(server, 1001).get("recomUserId").getAsInt());
        assertEquals(1002, BaseApplication.getInstance().getUserInfo().recomUserId);
        // On success the dialog has dismissed itself.
        assertFalse(dialog.isShowing());
        // the server takes one inviter only: a second dialog is refused
        open();
        dialog.mBinding.inviteCodeInput.setText("1002");
        dialog.mBinding.buttonLayout.performClick();
        TestServer.await(() -> "已绑定过邀请人".equals(ShadowToast.getTextOfLatestToast()));
        // open reset yes, so 0 means the second dialog never reported success.
        assertEquals(0, yes);
    }

    @Test
    public void anUnknownCodeIsRefusedAndTheDialogStaysOpen() throws Exception {
        open();
        dialog.mBinding.inviteCodeInput.setText("abc");

        dialog.mBinding.buttonLayout.performClick();

        // a code that is not a number is sent as 10000, which is no user
        TestServer.await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the dialog up for another try.
        assertTrue(dialog.isShowing());
        assertEquals(0, yes);
        assertEquals(0, ServerState.user(server, 1001).get("recomUserId").getAsInt());
        assertEquals(0, BaseApplication.getInstance().getUserInfo().recomUserId);
    }
}
