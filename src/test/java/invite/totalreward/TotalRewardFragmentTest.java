/*
 * Drives the income page through a real fragment in a Robolectric activity, backed by the
 * in-process server whose data each test edits before it starts. The first test adds 24 income
 * rows for user 1001 and waits for the first page and the header. It then triggers load-more and
 * expects 25 rows, with load-more left disabled. The second test removes the income key and waits
 * for the empty view. The server is stopped after each test.
 */
package invite.totalreward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.module_invite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import server.AppServer;
import server.TestServer;

/**
 * The income page against the in-process server: the summary header and the paged income list.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalRewardFragmentTest {
    private AppServer server;
    private FragmentActivity activity;
    private TotalRewardFragment fragment;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /**
     * The server starts and logs in before the fragment is added, because commitNow attaches the
     * fragment at once. Any request it makes once attached must then reach this server as user
     * 1001.
     */
    private void open(Consumer<JsonObject> change) throws Exception {
        server = TestServer.startLoggedIn(change);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TotalRewardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void theHeaderSumsTheIncomeAndTheListPages() throws Exception {
        open(db -> {
            JsonArray income = TestServer.user(db, 1001).getAsJsonArray("income");
            // Each added row has the same day and 0.1 income, so these 24 rows give 2.40 of the
            // 2.90 total awaited below.
            for (int i = 0; i < 24; i++) {
                JsonObject e = new JsonObject();
                e.addProperty("nickName", "徒弟" + i);
                e.addProperty("income", 0.1);
                e.addProperty("day", "2024-01-03");
                income.add(e);
            }
        });
        // The first load stops at 20 of the 25 rows. The header is added separately from the rows,
        // so both must hold before the header is read.
        TestServer.await(() -> fragment.adapter.getData().size() == 20 && fragment.adapter.hasHeaderLayout());
        // newest first
        assertEquals("徒弟23", fragment.adapter.getData().get(0).getNickName());
        // After one page has arrived, pageNum is already 2, the page that load-more will ask for.
        assertEquals(2, fragment.viewModel.pageNum);
        // The total gets its own wait because the header text may be filled after the rows arrive.
        TestServer.await(() -> "2.90".equals(((TextView) fragment.adapter.getHeaderLayout().findViewById(R.id.tv_total_income)).getText().toString()));
        assertEquals("1", ((TextView) fragment.adapter.getHeaderLayout().findViewById(R.id.tv_recom_num)).getText().toString());

        // Acts as a scroll to the end would, fetching the remaining 5 rows. The oldest row, 小红,
        // ends up last, and load-more is disabled after that short page.
        fragment.adapter.getLoadMoreModule().loadMoreToLoading();

        TestServer.await(() -> fragment.adapter.getData().size() == 25);
        assertEquals("小红", fragment.adapter.getData().get(24).getNickName());
        assertEquals(false, fragment.adapter.getLoadMoreModule().isEnableLoadMore());
    }

    @Test
    public void withoutIncomeTheEmptyViewShows() throws Exception {
        // The key is removed rather than emptied, so a reply without any income list must still
        // reach the empty view.
        open(db -> TestServer.user(db, 1001).remove("income"));
        TestServer.await(() -> fragment.adapter.hasEmptyView());
        assertTrue(fragment.adapter.getData().isEmpty());
    }
}
