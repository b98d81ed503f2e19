/*
 * Exercises the ddfun SDK's daily sign page, opening it the way a user does through the entry on
 * DDFunSdkActivity. The stored sign-in history is written to SharedPreferences beforehand. The
 * page shows seven boxes and a sign count. Signing opens an AlertDialog, and a second sign on the
 * same day is refused with a toast.
 */
package app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ddfun.sdk.DDFunSdk;
import com.ddfun.sdk.DDFunSdkActivity;
import com.ddfun.sdk.R;
import com.ddfun.sdk.daily_sign.DailySignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestServer;

/**
 * The daily sign page of the ddfun task SDK, opened from the SDK's task page.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySignTest {

    /**
     * The home is started with user id "1001". The intent its tap starts is reused to build the
     * sign page, so the page sees whatever extras the home put in it.
     */
    private static DailySignActivity openFromTaskHome() {
        DDFunSdkActivity home = Robolectric.buildActivity(DDFunSdkActivity.class,
                new Intent().putExtra(DDFunSdk.KEY_USER_ID, "1001")).setup().get();
        home.dailySignEntry.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(DailySignActivity.class, next).setup().get();
    }

    private static void signedBefore(int days, String lastDay) {
        // commit writes synchronously, so the history is stored before the page reads it. The last
        // day "2000-01-01" lies in the past, which lets the page sign today.
        RuntimeEnvironment.getApplication().getSharedPreferences("ddfun_daily_sign", Context.MODE_PRIVATE)
                .edit().putInt("signed_days", days).putString("last_day", lastDay).commit();
    }

    @Test
    public void thePageShowsTheSignInsAndHowFarEachBoxIs() throws Exception {
        signedBefore(3, "2000-01-01");
        DailySignActivity page = openFromTaskHome();

        // Seven boxes mark the load as finished.
        TestServer.await(() -> page.boxLayout.getChildCount() == 7);
        assertEquals("已签到3天", page.infoText.getText().toString());
        // With 3 sign-ins, the third box, at index 2, shows 已开.
        assertEquals("已开", ((TextView) page.boxLayout.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, page.loading.getVisibility());
        // today's box is the fourth; the sixth is two sign-ins away
        page.boxLayout.getChildAt(5).performClick();
        // The toast's 2 is box index 5 less today's index 3.
        assertEquals("2个任务即可打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFirstSignShowsItsBoxAndASecondTheSameDayIsRefused() throws Exception {
        signedBefore(1, "2000-01-01");
        DailySignActivity page = openFromTaskHome();
        TestServer.await(() -> page.boxLayout.getChildCount() == 7);

        // One earlier sign-in makes this the second, so the dialog names day 2.
        page.signButton.performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertTrue(opened.isShowing());
        assertEquals("第2天宝箱已打开", ((TextView) opened.findViewById(R.id.tv_title)).getText().toString());
        // Confirming closes the dialog, and the count then moves from 1 to 2.
        opened.findViewById(R.id.btn_confirm).performClick();
        TestServer.await(() -> "已签到2天".equals(page.infoText.getText().toString()));

        page.signButton.performClick();

        // The refused second sign leaves the count at 2.
        TestServer.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到2天", page.infoText.getText().toString());
    }
}
