/*
 * Drives TotalDiscipleFragment inside a Robolectric FragmentActivity against an in-process server
 * whose data each test edits before it starts. The outcome is read from the fragment's adapter
 * rows, its view model and the users the server stores. Each test calls open first, which fills
 * the shared server, activity and fragment fields, and stop shuts the server down afterwards. Rows
 * are told apart by viewType: 5 is a disciple row, 1 the bottom row and 3 the "no disciple" row,
 * while 4, 6 and 2 sit above the first disciple. Loading is asynchronous, so every check on new
 * rows first waits with TestServer.await.
 */
package app.invite.disciple.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The disciple list against the in-process server: count header, paging, search, confirming a
 * disciple and the empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalDiscipleFragmentTest {
    /**
     * Set by open and read by stop and by the ServerState lookups; it stays null if open fails
     * before the server starts.
     */
    private AppServer server;
    private FragmentActivity activity;
    private TotalDiscipleFragment fragment;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /**
     * The server is started with change applied before the activity exists, so the fragment's
     * first load already sees the edited data.
     */
    private void open(Consumer<JsonObject> change) throws Exception {
        server = TestServer.startLoggedIn(change);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TotalDiscipleFragment();
        // commitNow attaches the fragment synchronously, so its views and adapter exist when open
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Adds n disciples of user 1001 (ids 2001...), the first `valid` of them with a task done. */
    private static void addDisciples(JsonObject db, int n, int valid) {
        JsonArray users = db.getAsJsonArray("users");
        // Example: n 25 and valid 3 give users 2001 to 2025, and only 2001, 2002 and 2003 carry a
        // taskProgress entry.
        for (int i = 0; i < n; i++) {
            JsonObject u = JsonParser.parseString("{\"nickName\": \"徒弟" + (i + 1) + "\", \"gold\": 100, \"recomUserId\": 1001}").getAsJsonObject();
            u.addProperty("userId", 2001 + i);
            if (i < valid) u.add("taskProgress", JsonParser.parseString("{\"1\": 1}"));
            users.add(u);
        }
    }

    /**
     * Read afresh on each call, so awaited conditions see rows that arrive later.
     */
    private List<TotalDiscipleEntity> rows() {
        return fragment.adapter.getData();
    }

    /**
     * Counts the rows of one viewType and gives 0 while the list is still empty.
     */
    private int count(int viewType) {
        int n = 0;
        for (TotalDiscipleEntity e : rows()) if (e.viewType == viewType) n++;
        return n;
    }

    @Test
    public void theDiscipleListPages() throws Exception {
        // 1002 and 25 more: a full page of 20, then 6
        open(db -> addDisciples(db, 25, 3));
        // Twenty disciple rows make a full first page.
        TestServer.await(() -> count(5) == 20);
        assertEquals(4, rows().get(0).viewType);
        // validNumAll 3 matches the three added disciples given task progress, so 1002 is not
        // among them.
        assertEquals(3, rows().get(0).validNumAll);
        assertEquals(6, rows().get(1).viewType);
        assertEquals(2, rows().get(2).viewType);
        // There is no bottom row yet, because a full page means more may follow.
        assertEquals(0, count(1));
        // After the first load, page holds 2.
        assertEquals(2, fragment.mViewModel.page);

        // Starts the load-more request the way reaching the end of the list would.
        fragment.adapter.getLoadMoreModule().loadMoreToLoading();

        TestServer.await(() -> count(5) == 26);
        // a short page ends the list with the bottom row
        assertEquals(1, rows().get(rows().size() - 1).viewType);
        // The short page of 6 leaves page at 2 and turns load-more off.
        assertEquals(2, fragment.mViewModel.page);
        assertEquals(false, fragment.adapter.getLoadMoreModule().isEnableLoadMore());
    }

    @Test
    public void confirmingADiscipleFlipsItsFlagOnTheServer() throws Exception {
        // The data is left unchanged, and 1002 is then the only disciple.
        open(db -> { });
        TestServer.await(() -> count(5) == 1);
        // Laying out gives the RecyclerView child views; child 3 is the first disciple row after
        // the three top rows.
        TestServer.layout(activity);
        RecyclerView list = fragment.binding.recyclerView;
        View row = list.getChildAt(3);
        TextView button = row.findViewById(R.id.tv_confirm);
        assertEquals("待确认", button.getText().toString());

        // The row's button only opens confirmDiscipleDialog, and the change is sent when the
        // dialog's confirm button is pressed.
        button.performClick();
        assertNotNull(fragment.confirmDiscipleDialog);
        fragment.confirmDiscipleDialog.mBinding.btnConfirm.performClick();

        // The flag changes only after the server answers, hence the wait; the server's stored
        // confirmFlag is checked as well.
        TestServer.await(() -> rows().get(3).confirmFlag == 1);
        assertEquals(1, ServerState.user(server, 1002).get("confirmFlag").getAsInt());
        // Lays out again so the rebound row shows the new label.
        TestServer.layout(activity);
        assertEquals("已确认", ((TextView) list.getChildAt(3).findViewById(R.id.tv_confirm)).getText().toString());

        // confirming again cancels
        list.getChildAt(3).findViewById(R.id.tv_confirm).performClick();
        fragment.confirmDiscipleDialog.mBinding.btnConfirm.performClick();
        // The second confirm sets both the row's flag and the server's flag back to 0.
        TestServer.await(() -> rows().get(3).confirmFlag == 0);
        assertEquals(0, ServerState.user(server, 1002).get("confirmFlag").getAsInt());
    }

    @Test
    public void searchingByIdShowsThatDiscipleOnly() throws Exception {
        // 1002 plus five added disciples, none with task progress, give six disciple rows.
        open(db -> addDisciples(db, 5, 0));
        TestServer.await(() -> count(5) == 6);
        TestServer.layout(activity);

        // The id is typed into the search bar that the adapter's search provider holds, and then
        // search is pressed.
        fragment.adapter.searchProvider.searchBinding.searchView.keywordInput.setText("2003");
        fragment.adapter.searchProvider.searchBinding.searchView.searchButton.performClick();

        // A match leaves a single disciple row at index 3, followed by the bottom row.
        TestServer.await(() -> count(5) == 1);
        assertEquals(2003, rows().get(3).sonUserId);
        assertEquals(1, rows().get(rows().size() - 1).viewType);

        // an unknown id: search bar, head and bottom, no "no disciple" row
        fragment.adapter.searchProvider.searchBinding.searchView.keywordInput.setText("9999");
        fragment.adapter.searchProvider.searchBinding.searchView.searchButton.performClick();
        // The wait lasts until the disciple rows have cleared, and only then are the other row
        // types counted.
        TestServer.await(() -> count(5) == 0);
        assertEquals(0, count(3));
        assertEquals(1, count(2));
    }

    @Test
    public void withoutDisciplesTheListSaysSo() throws Exception {
        // With 1002's recomUserId set to 0, user 1001 has no disciples at all.
        open(db -> TestServer.user(db, 1002).addProperty("recomUserId", 0));
        TestServer.await(() -> count(3) == 1);
        // The "no disciple" row and two others make 3 rows, and row 0 reports validNumAll 0.
        assertEquals(3, rows().size());
        assertEquals(0, rows().get(0).validNumAll);
    }
}
