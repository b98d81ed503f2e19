/*
 * Puts TaskFragment into a bare BaseActivity host, the way the main page holds it, after starting
 * the game-tab server and granting storage access. The first test waits for the tab's child
 * CalviRixFragment to load every list and the banner. It then checks the balances, the SDK grid,
 * the hot and config lists, the banner pager and the click on the row with id 20. The second test
 * checks that submitDevice does not send the device again once it has been sent.
 */
package app.task.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belnelin.common_dear.base.BaseActivity;
import com.cyrilia.module_task.R;
import com.cyrilia.module_task.entity.MySDKEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calvirix.ui.CalviRixFragment;
import app.calvirix.ui.GameTabServer;
import server.AppServer;
import server.ServerState;
import server.TestServer;
import task.binding.ViewPagerBinding;

/**
 * The game tab as the main page hosts it (in a BaseActivity, permissions granted) against the
 * in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    private AppServer server;
    private TaskFragment tab;

    /** A main page that only hosts the game tab. */
    public static class Host extends BaseActivity<ViewPagerBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_tab_select;
        }

        @Override
        public void initData() {
        }

        @Override
        public void initVariables() {
        }

        @Override
        public void initRequest() {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void initCustom() {
        }

        @Override
        public void initView() {
        }
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private Host open() throws Exception {
        server = GameTabServer.start(true);
        TestServer.grantStorage();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        tab = new TaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    @Test
    public void theGameTabShowsTheServersBalanceAndLists() throws Exception {
        open();
        // childFragment is null at first, so the wait covers its creation, its views, each adapter
        // and the float banner, not only the network.
        TestServer.await(() -> tab.childFragment != null && tab.childFragment.viewCreated
                && tab.childFragment.sdkAdapter.getData().size() > 0 && tab.childFragment.hotAdapter.getData().size() > 0
                && tab.childFragment.recommendAdapter.getData().size() > 0 && tab.childFragment.bannerAdapter != null
                && tab.childFragment.binding.floatBanner.getVisibility() == View.VISIBLE);
        CalviRixFragment page = tab.childFragment;
        // The balance text is awaited separately, since it may fill in after the lists.
        TestServer.await(() -> "3.50".equals(page.binding.allSumText.getText().toString()));
        assertEquals("1.50", page.binding.todaySumText.getText().toString());
        // the SDK grid of dataType 7: the row with id 20 carries the Coral ad
        MySDKEntity coral = null;
        // The row is found by its id rather than by its position.
        for (MySDKEntity e : page.sdkAdapter.getData()) if (e.getId() == 20) coral = e;
        assertNotNull(coral.getCoralAD());
        assertEquals(106, coral.viewType);
        // its tap opens the Coral task list
        page.sdkAdapter.getOnItemClickListener().onItemClick(page.sdkAdapter, null, page.sdkAdapter.getData().indexOf(coral));
        // The listener is called directly with a null view and the row's index in the data, and
        // the started screen must be ShanhuListActivity.
        assertEquals("com.landario.common_ad.shanhu.activity.ShanhuListActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, page.hotAdapter.getData().size());
        assertEquals("game", page.configAdapter.getData().get(0).getAim());
        assertTrue(page.bannerAdapter.getCount() > 0);
    }

    @Test
    public void theDeviceIsSentAtMostOnceInThreeDays() throws Exception {
        open();
        // Waits for the first device report, which the tab sends on its own.
        TestServer.await(() -> ServerState.user(server, 1001).has("device"));

        // Clearing the stored device makes any second report visible.
        ServerState.user(server, 1001).remove("device");
        tab.submitDevice();
        // Real time has to pass for a request made off the main thread before the looper is idled;
        // 300 ms is the allowance given.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The device stays absent, so the second call in the same run sent nothing.
        assertFalse(ServerState.user(server, 1001).has("device"));
    }
}
