/*
 * Shows HongbaoDialog in a Robolectric activity with the packets the server reports, then checks
 * the result view, the sender tip and the user's lingqian balance on the server. unopened fetches
 * the list through InviteRepository, and show builds and shows a dialog from it. The tests cover
 * an open by hand, the dialog's own timed open, and that neither adds a second credit.
 */
package app.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnelin.common_dear.bean.HongbaoEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_invite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import invite.network.InviteRepository;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * Opening the user's red packets (user/hongbao/openAll) from the red packet dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HongbaoDialogTest {
    private AppServer server;
    private FragmentActivity activity;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private List<HongbaoEntity> unopened() throws Exception {
        // The callbacks fill this list so the wait can end on either outcome; a failure adds null,
        // and unopened then returns null.
        List<List<HongbaoEntity>> got = new ArrayList<>();
        // First page, up to ten packets.
        InviteRepository.getInstance().getHongbaoList(1, 10, new BaseObserver<List<HongbaoEntity>>() {
            @Override
            public void onSuccess(List<HongbaoEntity> data, String msg) {
                got.add(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                got.add(null);
            }
        });
        TestServer.await(() -> !got.isEmpty());
        // Only the first reply is used.
        return got.get(0);
    }

    private HongbaoDialog show(List<HongbaoEntity> list) {
        HongbaoDialog dialog = new HongbaoDialog(activity, list, null);
        dialog.show();
        return dialog;
    }

    @Test
    public void openingAllRedPacketsCreditsTheirSumOnce() throws Exception {
        server = TestServer.startLoggedIn(db -> { });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<HongbaoEntity> list = unopened();
        // The default data gives user 1001 two unopened packets.
        assertEquals(2, list.size());
        HongbaoDialog dialog = show(list);

        // Opens by hand, before the timer fires.
        dialog.mBinding.btnOpen.performClick();

        TestServer.await(() -> dialog.mBinding.layoutResult.getVisibility() == View.VISIBLE);
        // 0.50 is the two packets together, and the server's balance gains the same 0.5.
        assertEquals("0.50", dialog.mBinding.tvAmount.getText().toString());
        assertEquals("+2", dialog.mBinding.tvCount.getText().toString());
        assertEquals("有2人给予你分红奖励！", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        LinearLayout faces = dialog.findViewById(R.id.ll_face);
        // With two senders, face 1 is shown and face 2 stays hidden.
        assertEquals(View.VISIBLE, faces.getChildAt(1).getVisibility());
        assertEquals(View.GONE, faces.getChildAt(2).getVisibility());
        assertEquals(0.5, ServerState.user(server, 1001).get("lingqian").getAsDouble(), 0.001);

        // the delayed open of the same dialog sends nothing more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5, ServerState.user(server, 1001).get("lingqian").getAsDouble(), 0.001);

        // a second dialog finds nothing left to open
        HongbaoDialog again = show(unopened());
        // The fresh list holds only what the server still reports; the tap is answered with a
        // toast and no result view.
        again.mBinding.btnOpen.performClick();
        TestServer.await(() -> "暂无可拆的红包".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, again.mBinding.layoutResult.getVisibility());
        assertEquals(0.5, ServerState.user(server, 1001).get("lingqian").getAsDouble(), 0.001);
    }

    @Test
    public void theDialogOpensThePacketsByItselfAfterOneSecond() throws Exception {
        // Removing the packet at index 1 leaves one; set against the first test's 0.5 for both,
        // the one left is worth 0.35 and the removed one 0.15.
        server = TestServer.startLoggedIn(db -> TestServer.user(db, 1001).getAsJsonArray("hongbaos").remove(1));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HongbaoDialog dialog = show(unopened());
        // Nothing has been asked of the server before the timer runs.
        assertFalse(dialog.requested);

        // Exactly one second of virtual time fires the dialog's own open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        TestServer.await(() -> dialog.mBinding.layoutResult.getVisibility() == View.VISIBLE);
        assertEquals("+1", dialog.mBinding.tvCount.getText().toString());
        // one sender: the tip names them
        assertEquals("小红给予你分红奖励！", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        // Only the single packet's 0.35 is credited.
        assertEquals(0.35, ServerState.user(server, 1001).get("lingqian").getAsDouble(), 0.001);
    }
}
