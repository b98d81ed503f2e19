/*
 * Opens TabSelectActivity, whose fl_container holds RalsaTiaFragment, against the game-tab server,
 * and checks the category column, the task list and the played strip. open waits until both the
 * category adapter and the task adapter have data, so each test starts from a loaded page. Taps go
 * through real view holders, which exist only after TestServer.layout. Screens that a tap starts
 * are read from the application's next started intent.
 */
package app.ralsatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyrilia.module_task.ralsatia.TabSelectActivity;
import com.cyrilia.module_task.ralsatia.TaskCateEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calvirix.ui.GameTabServer;
import galvoza.GalvoZaActivity;
import server.AppServer;
import server.TestServer;

/**
 * The CPL task list page (category column, task list, played strip) against the in-process server,
 * user 1001 logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class RalsaTiaFragmentTest {
    private AppServer server;
    private TabSelectActivity activity;
    private RalsaTiaFragment fragment;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private void open() throws Exception {
        server = GameTabServer.start(true);
        activity = Robolectric.buildActivity(TabSelectActivity.class).setup().get();
        // The fragment is the one the activity placed itself, not one added here.
        fragment = (RalsaTiaFragment) activity.getSupportFragmentManager().findFragmentById(com.cyrilia.module_task.R.id.fl_container);
        // Both lists must be filled, because reading either one sooner would see empty data.
        TestServer.await(() -> fragment.myAdapter.getData().size() > 0 && fragment.cateAdapter.getData().size() > 0);
    }

    @Test
    public void tappingACategoryMovesTheListToItsTasks() throws Exception {
        open();
        // the payment-record entry, the server's three types, then "更多"
        assertEquals(5, fragment.cateAdapter.getData().size());
        assertEquals(47, fragment.cateAdapter.getData().get(0).viewType);
        assertEquals("更多", fragment.cateAdapter.getData().get(4).typeName);
        // Index 1, the first of the server's types, starts out selected.
        assertTrue(fragment.cateAdapter.getData().get(1).isSelect);
        // the first task of each type carries its type's name
        assertEquals("游戏试玩", fragment.myAdapter.getData().get(0).typeName);
        // Layout creates the category view holders; without it, findViewHolderForAdapterPosition
        // returns null.
        TestServer.layout(activity);

        TaskCateEntity questionnaire = fragment.cateAdapter.getData().get(3);
        // Row 3 is the third server type, whose id is 3.
        fragment.binding.categoryList.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestServer.layout(activity);

        assertEquals(3, (int) fragment.viewModel.selectedCategoryId.getValue());
        assertTrue(questionnaire.isSelect);
        // The list has scrolled so that its first visible task belongs to type 3.
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        assertEquals(3, fragment.myAdapter.getData().get(first).typeId);
    }

    @Test
    public void thePlayedStripShowsTheUsersUnfinishedTasksAndOpensTheFullList() throws Exception {
        open();
        TestServer.await(() -> fragment.binding.playedLayout.getVisibility() == View.VISIBLE);
        // user 1001 is one step into task 1 (of 3); the strip ends with the "more" tile
        assertEquals(2, fragment.playedAdapter.getData().size());
        // The unfinished task comes first, ahead of the tile.
        assertEquals("消消乐闯关", fragment.playedAdapter.getData().get(0).title);
        TestServer.layout(activity);

        // Child 1 is the "more" tile.
        fragment.binding.playedRecycler.getChildAt(1).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.cyrilia.module_task.ralsatia.TaskPlayedActivity", started.getComponent().getClassName());
    }

    @Test
    public void theMoreCategoryOpensTheTaskWallWithTheServersSdks() throws Exception {
        open();
        // "更多" sits at index 4 and may lie below the visible rows, so it is scrolled into view and
        // laid out before its view holder is looked up.
        fragment.binding.categoryList.scrollToPosition(4);
        TestServer.layout(activity);

        fragment.binding.categoryList.findViewHolderForAdapterPosition(4).itemView.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("galvoza.GalvoZaActivity", started.getComponent().getClassName());
        // The task wall is built from the exact intent the tap started, so it receives the same
        // extras.
        GalvoZaActivity wall = Robolectric.buildActivity(GalvoZaActivity.class, started).setup().get();
        // the middle module's dataType 7 entries
        TestServer.await(() -> wall.adapter.getData().size() == 4);
        assertEquals("游戏中心", wall.adapter.getData().get(0).title);
        // Row 1 of the wall is the entry with id 20.
        assertEquals(20, wall.adapter.getData().get(1).id);
    }
}
