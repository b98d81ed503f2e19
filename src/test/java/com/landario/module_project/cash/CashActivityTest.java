/*
 * Tests CashActivity against CashTestServer, whose start takes a callback that edits user 1001's
 * gold and phone in the server data before the server runs. open() builds the page and waits for
 * the cash option list, so each test begins with the options loaded. The tests follow a withdrawal
 * into the records page, a refusal after the server-side balance drops, binding a phone number for
 * a user who has none, and binding an account through the first tab's BindAlipayDialog.
 */
package com.landario.module_project.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.landario.common_conmon.BindAlipayDialog;
import com.landario.common_conmon.R;
import com.landario.module_project.cashrecord.CashRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cash.record.CashRecordFragment;
import app.ui.dialog.MessageDialog;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The withdraw page (route /cash/activity) against the in-process server, user 1001 logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {
    private AppServer server;
    private CashActivity activity;

    @After
    public void stop() {
        // server stays null if open() was never reached or failed before start.
        if (server != null) server.stop();
    }

    private CashModel model() {
        return activity.binding.model;
    }

    private void open(int gold, String phone) throws Exception {
        // The callback edits user 1001 in the data the server starts from, before the page makes
        // any request.
        server = CashTestServer.start(db -> {
            TestServer.user(db, 1001).addProperty("gold", gold);
            TestServer.user(db, 1001).addProperty("phone", phone);
        });
        activity = Robolectric.buildActivity(CashActivity.class).setup().get();
        // The option list arrives asynchronously; every test reads it or acts on it.
        TestServer.await(() -> model().cashListLiveData.getValue() != null);
    }

    @Test
    public void aWithdrawalWithEnoughBalanceLowersItAndAppearsInTheRecords() throws Exception {
        open(5000, "13800000000");
        // the local entries (-1 task, -2 lantern, -3 new user) come first; the first server option is chosen
        assertEquals(-1, model().cashListLiveData.getValue().get(0).getId());
        CashEntity chosen = model().selectedCashLiveData.getValue();
        assertEquals(1, chosen.getId());
        // Option 1 has status 1 before the withdrawal and -1 after it.
        assertEquals(1, chosen.getStatus());
        assertEquals("5000", activity.binding.tvBottomCoin.getText().toString());

        activity.binding.withdrawButton.performClick();

        // The balance drops from 5000 to 2000, so option 1 costs 3000 gold; the test waits for
        // both the server and the page's label.
        TestServer.await(() -> ServerState.gold(server, 1001) == 2000
                && "2000".equals(activity.binding.tvBottomCoin.getText().toString()));
        // once a day: the option now says so
        TestServer.await(() -> model().selectedCashLiveData.getValue().getStatus() == -1);
        // The button shows the once-a-day label after the status change.
        assertEquals("今日已提现", activity.binding.withdrawButton.getText().toString());

        activity.binding.recordText.performClick();
        // The record link starts CashRecordActivity, and its Intent is used to build that page.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashRecordActivity.class.getName(), started.getComponent().getClassName());
        CashRecordActivity records = Robolectric.buildActivity(CashRecordActivity.class, started).setup().get();
        // The records page is laid out before its first tab's fragment is fetched.
        TestServer.layout(records);
        CashRecordFragment wechat = CashTestServer.recordTab(records, 0);
        TestServer.await(() -> wechat.adapter.getData().size() == 1);
        assertEquals("0.3元", wechat.adapter.getData().get(0).getTitle());
        // The record matches the withdrawal just made: 0.3, compared within 0.001.
        assertEquals(0.3f, wechat.adapter.getData().get(0).getMoney(), 0.001f);
    }

    @Test
    public void aWithdrawalTheServerRefusesShowsItsMessage() throws Exception {
        open(5000, "13800000000");
        // the balance drops after the page has loaded
        ServerState.setGold(server, 1001, 100);

        activity.binding.withdrawButton.performClick();

        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(com.belnelin.common_dear.R.id.tv_message);
        assertEquals("金币不足", message.getText().toString());
        assertEquals(100, ServerState.gold(server, 1001));
        // cashRecords may be missing from the user, and that counts as zero records.
        assertEquals(0, ServerState.user(server, 1001).has("cashRecords") ? ServerState.user(server, 1001).getAsJsonArray("cashRecords").size() : 0);
    }

    @Test
    public void aUserWithoutPhoneIsBoundThroughShanyanBeforeTheOptionsLoad() throws Exception {
        open(5000, "");

        // Because open() waits for the options, the phone binding has already reached the server:
        // the user now has OneKeyLoginManager.DEFAULT_NUMBER and a device entry.
        assertEquals(OneKeyLoginManager.DEFAULT_NUMBER, ServerState.user(server, 1001).get("phone").getAsString());
        assertNotNull(ServerState.user(server, 1001).get("device"));
    }

    @Test
    public void theAlipayTabAsksForTheAccountAndBindsItOnTheServer() throws Exception {
        open(5000, "13800000000");

        // Tapping the first tab with no account bound opens BindAlipayDialog, the newest dialog.
        activity.binding.firstTabView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BindAlipayDialog);
        ((TextView) dialog.findViewById(R.id.ed_account)).setText("pay@example.com");
        ((TextView) dialog.findViewById(R.id.ed_name)).setText("王小明");
        dialog.findViewById(R.id.tv_submit).performClick();

        // The account binding has come back from the server once alipayLiveData holds a value.
        TestServer.await(() -> model().alipayLiveData.getValue() != null);
        assertEquals("pay@example.com", ServerState.user(server, 1001).get("alipayAccount").getAsString());
        TestServer.await(() -> "pay@example.com".equals(activity.binding.tvPayId.getText().toString()));
        // the tab ignores a second tap within its double-tap guard
        SystemClock.sleep(2000);
        activity.binding.firstTabView.performClick();
        // The second tap selects withdraw type 1 now that an account is bound.
        assertEquals(1, (int) model().withdrawTypeLiveData.getValue());
    }
}
