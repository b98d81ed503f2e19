/*
 * Runs CalviRixFragment inside a Robolectric FragmentActivity against a GameTabServer instance and
 * drives it by clicking its bound views. Each test starts the server through open, waits with
 * TestServer.await for the loads to land in the adapters, and then checks adapter data, row text,
 * started intents or the shown dialog. The server is stopped after every test, whether it passed
 * or failed.
 */
package app.calvirix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnelin.common_dear.bean.TaskEntity;
import com.cyrilia.module_task.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.AppServer;
import server.TestServer;

/**
 * The game tab's page against the in-process server: the hot list's sort button, a recommended
 * task's detail and the "my records" dialog, with and without a login.
 */
@RunWith(RobolectricTestRunner.class)
public class CalviRixFragmentTest {
    private AppServer server;
    private FragmentActivity activity;
    private CalviRixFragment fragment;

    @After
    public void stop() {
        // Null when a test failed before open could start the server.
        if (server != null) server.stop();
    }

    private void open(boolean loggedIn) throws Exception {
        server = GameTabServer.start(loggedIn);
        // setup() takes the activity through create, start and resume, so the fragment attaches to
        // a live activity.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CalviRixFragment();
        // commitNow adds the fragment synchronously, so its views and view model exist when open
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String rank(int row) {
        // A RecyclerView has child views only for rows it has laid out, so a layout pass comes
        // before getChildAt; row counts among the visible children.
        TestServer.layout(activity);
        return ((TextView) fragment.binding.hotList.getChildAt(row).findViewById(R.id.tv_rank)).getText().toString();
    }

    @Test
    public void theSortButtonShowsTheNextFourOfTheHotListWithTheirRanks() throws Exception {
        open(true);
        // featured: data.json's tasks 1 and 2, then 热门任务1..10
        TestServer.await(() -> fragment.hotAdapter.getData().size() == 4);
        assertEquals("消消乐闯关", fragment.hotAdapter.getData().get(0).getTitle());
        assertEquals("NO.1", rank(0));

        // Page two starts at item index 4, so its first row reads NO.5 and its fourth NO.(4+4) =
        // NO.8.
        fragment.binding.sortButton.performClick();
        TestServer.await(() -> "热门任务3".equals(fragment.hotAdapter.getData().get(0).getTitle()));
        assertEquals("NO.5", rank(0));
        assertEquals("NO.8", rank(3));

        // the button takes one tap in 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.binding.sortButton.performClick();
        // Page three holds 热门任务7 to 10, ranked NO.9 to NO.12.
        TestServer.await(() -> "热门任务7".equals(fragment.hotAdapter.getData().get(0).getTitle()));
        assertEquals("NO.9", rank(0));

        // the third tap goes back to the first page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Twelve items fill exactly three pages, so the next offset wraps to 0.
        fragment.binding.sortButton.performClick();
        TestServer.await(() -> "消消乐闯关".equals(fragment.hotAdapter.getData().get(0).getTitle()));
        assertEquals("NO.1", rank(0));
    }

    @Test
    public void tappingARecommendedTaskOpensItsDetail() throws Exception {
        open(true);
        TestServer.await(() -> fragment.recommendAdapter.getData().size() > 0);
        // serviceType 1 only
        for (TaskEntity t : fragment.recommendAdapter.getData()) assertTrue(t.adId == 1 || t.adId == 2);
        TestServer.layout(activity);

        // Clicks the first visible row, which the layout pass above created.
        fragment.binding.recommendList.getChildAt(0).performClick();

        // getNextStartedActivity takes the intent off the activity's shadow, so a second call
        // would return the next one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cyrilia.module_task.ralsatia.TaskDetailActivity", started.getComponent().getClassName());
        // The task travels as a Serializable extra; only its title is compared with the adapter's
        // first item.
        TaskEntity task = (TaskEntity) started.getSerializableExtra("com.cyrilia.module_task.key_task");
        assertEquals(fragment.recommendAdapter.getData().get(0).title, task.title);
    }

    @Test
    public void myRecordsShowsTheServersRecordsInTheDialog() throws Exception {
        open(true);
        TestServer.await(() -> fragment.hotAdapter.getData().size() > 0);

        fragment.binding.recordButton.performClick();

        // The dialog may not exist yet when the click returns, so the wait checks for null before
        // isShowing.
        TestServer.await(() -> fragment.taskDialog != null && fragment.taskDialog.isShowing());
        // user 1001 has played task 1; the list ends with the "no more" row
        assertEquals(2, fragment.taskDialog.taskAdapter.getData().size());
        assertEquals("消消乐闯关", fragment.taskDialog.taskAdapter.getData().get(0).title);
        assertEquals(48, fragment.taskDialog.taskAdapter.getData().get(1).viewType);
    }

    @Test
    public void withoutLoginMyRecordsOpensTheLoginFirst() throws Exception {
        open(false);

        fragment.binding.recordButton.performClick();

        // The intent is looked up on the application's shadow; assertNotNull fails plainly if
        // nothing was started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.dravibex.huaya.activity.LoginActivity", started.getComponent().getClassName());
        // The extra names the screen and button that asked for the login.
        assertEquals("新页面即赚即提-我的记录", started.getStringExtra("com.dravibex.huaya.key_view"));
        // Nothing was loaded into extraTasks: the tap stopped at the login.
        assertNull(fragment.viewModel.extraTasks.getValue());
    }
}
