/*
 * Drives the withdraw-records page under Robolectric against the in-process server and checks what
 * its two pager tabs load and where the link text leads. Each test seeds data.json through the
 * lambda given to CashTestServer.start, builds and lays out the activity, then polls with
 * TestServer.await because the lists fill from server replies that arrive later.
 */
package com.landario.module_project.cashrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.landario.module_project.cash.CashTestServer;
import com.landario.module_project.payment_record.PaymentRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cash.record.CashRecordFragment;
import server.AppServer;
import server.TestServer;

/**
 * The withdraw records (route /cashrecord/activity) and the payment records they link to.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRecordActivityTest {
    private AppServer server;

    @After
    public void stop() {
        // Null only when a test threw before start returned.
        if (server != null) server.stop();
    }

    @Test
    public void theWechatTabPagesThroughTheServersRecordsAndTheAlipayTabShowsItsOwn() throws Exception {
        // Ids 1 to 25 get dataType "2" and ids 100 to 102 get dataType "1", so each tab's count
        // and first id show that it received only its own type.
        server = CashTestServer.start(db -> {
            CashTestServer.addRecords(db, 1, 25, "2");
            CashTestServer.addRecords(db, 100, 3, "1");
        });
        CashRecordActivity activity = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
        TestServer.layout(activity);
        CashRecordFragment wechat = CashTestServer.recordTab(activity, 0);
        CashRecordFragment alipay = CashTestServer.recordTab(activity, 1);
        // The first page holds 10 records, ids 25 down to 16.
        TestServer.await(() -> wechat.adapter.getData().size() == 10);
        // newest first
        assertEquals(25, wechat.adapter.getData().get(0).getId());

        // Each request fetches the next page as scrolling to the end would: 10 more make 20, and
        // the third request brings the last 5 of 25, after which the module reports End.
        wechat.adapter.getLoadMoreModule().loadMoreToLoading();
        TestServer.await(() -> wechat.adapter.getData().size() == 20);
        wechat.adapter.getLoadMoreModule().loadMoreToLoading();
        TestServer.await(() -> wechat.adapter.getData().size() == 25);
        assertEquals(LoadMoreStatus.End, wechat.adapter.getLoadMoreModule().getLoadMoreStatus());
        // Index 24 holds id 1, the oldest, so newest-first order holds across pages.
        assertEquals(1, wechat.adapter.getData().get(24).getId());

        // The other tab loads on its own; its three records also come newest first, so id 102
        // leads.
        TestServer.await(() -> alipay.adapter.getData().size() == 3);
        assertEquals(102, alipay.adapter.getData().get(0).getId());
    }

    @Test
    public void thePaymentRecordsLinkOpensThePageWithTheServersPayments() throws Exception {
        server = CashTestServer.start(db -> CashTestServer.addRecords(db, 1, 12, "2"));
        CashRecordActivity activity = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
        TestServer.layout(activity);

        // findText returns null when no visible view shows the text, so a missing link fails here
        // with a NullPointerException.
        CashTestServer.findText(activity.getWindow().getDecorView(), "打款记录").performClick();

        // Robolectric records started intents without launching them, so the next activity is
        // built by hand from the captured intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentRecordActivity.class.getName(), started.getComponent().getClassName());
        PaymentRecordActivity payments = Robolectric.buildActivity(PaymentRecordActivity.class, started).setup().get();
        TestServer.layout(payments);
        // Layout is redone on each poll because rows only get views once the loaded data has been
        // laid out; the title "记录12" is the one addRecords gives id 12.
        TestServer.await(() -> {
            TestServer.layout(payments);
            return CashTestServer.findText(payments.getWindow().getDecorView(), "记录12") != null;
        });
    }
}
