/*
 * Calls the game SDK's entry points for bounty completion, rewarded ads and banners, and checks
 * the outcome through toasts, handler callbacks and the in-process server's gold balance. Each
 * test starts a fresh server with AdManager.instance cleared, so it begins with a new AdManager;
 * GDTADManager.fill decides whether an ad can load and is reset after each test, along with the
 * Retrofit user. callback() stores results in played and failed, and userId selects whose gold
 * gold() reads.
 */
package g.j.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.belnelin.common_dear.bean.UserEntity;
import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.GameSdk;
import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.opensdk.handlers.BannerAdHandler;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.goldcoin.api.GoldCoinRepository;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The game SDK's asks as the app serves them: the listener that NanfengApplication registers at start,
 * GDT rewarded videos for ad types 0 and 1, and bounty tasks credited by the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdListenerTest {
    private AppServer server;
    private PlayAdSuccessResult played;
    private String failed;

    @Before
    public void start() throws Exception {
        AdManager.instance = null;
        GDTADManager.fill = true;
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
        // Clears the user so the next test's requests start without this one's login.
        RetrofitUtil.setUser(null);
        GDTADManager.fill = true;
    }

    /**
     * Starts as the fixed user 1001; loginNewUser replaces it with the id the server assigned.
     */
    private int userId = 1001;

    /**
     * Only appKey differs from user 1001; a key other than the one the server expects makes it
     * refuse the bounty.
     */
    private void login(String appKey) {
        UserEntity u = TestServer.user1001();
        u.appKey = appKey;
        TestServer.logIn(u);
    }

    /** Logs in a new user as the WeChat login does: the server's answer is the app's user. */
    private void loginNewUser() throws Exception {
        // The array carries the user out of the callback; onFailed does nothing, so a failed login
        // leaves the await below waiting.
        UserEntity[] user = new UserEntity[1];
        GoldCoinRepository.getInstance().loginByWx("wx-new-player", 10000, new BaseObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity data, String msg) {
                user[0] = data;
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        TestServer.await(() -> user[0] != null);
        // The server's new user is logged in and its id kept, so gold() reads that account.
        userId = TestServer.logIn(user[0]).userId;
    }

    private static FinishShangJinTaskResult bounty() {
        // Every call builds identical fields, so a second submission is the same bounty again; the
        // reward of 30 is what the toast names.
        return new FinishShangJinTaskResult().setGameId(77).setGameName("消消乐").setRewardIds(Arrays.asList(5L, 6L))
                .setReward(30).setScore(1200);
    }

    private int gold() {
        return ServerState.gold(server, userId);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewUsersFinishedBountyIsCreditedOnce() throws Exception {
        loginNewUser();
        int before = gold();
        GameSdk.finishShangJinTask(RuntimeEnvironment.getApplication(), bounty());
        // The toast comes from the app's handling of the server's reply, and 30 matches setReward.
        TestServer.await(() -> "获得30金币".equals(toast()));
        assertEquals(before + 30, gold());

        // Reset so the next await can't pass on the first toast.
        ShadowToast.reset();
        // The same bounty again: the server reports it already paid and the gold stays where it
        // was.
        GameSdk.finishShangJinTask(RuntimeEnvironment.getApplication(), bounty());
        TestServer.await(() -> "奖励已发放".equals(toast()));
        assertEquals(before + 30, gold());
    }

    @Test
    public void aBountySignedWithAnotherKeyIsRefused() throws Exception {
        login("not-the-key");
        int before = gold();
        // The server rejects the signature, so only the error toast appears and no gold moves.
        GameSdk.finishShangJinTask(RuntimeEnvironment.getApplication(), bounty());
        TestServer.await(() -> "签名错误".equals(toast()));
        assertEquals(before, gold());
    }

    @Test
    public void playAdReportsSuccessThroughTheHandlerWhenTheRewardComes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdk.preload(activity, 0);
        boolean[] ready = new boolean[1];
        // checkAd is asked again on each poll because preloading completes later and each call
        // reports the current state.
        TestServer.await(() -> {
            GameSdk.checkAd(activity, 0, r -> ready[0] = r.isHasAd());
            return ready[0];
        });

        // No click is simulated, so the success result reports no clicked ad.
        GameSdk.playAd(activity, 0, 0, callback());
        TestServer.await(() -> played != null);
        assertFalse(played.isHasClickedAd());
        assertNull(failed);
    }

    @Test
    public void playAdFailsWithTheMessageWhenNoAdIsLoaded() throws Exception {
        GDTADManager.fill = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdk.preload(activity, 1);
        // Idling the main looper lets the failed load finish before checkAd is asked.
        shadowOf(Looper.getMainLooper()).idle();
        // ready starts true, so the assertion proves checkAd reported false before it returned.
        boolean[] ready = {true};
        GameSdk.checkAd(activity, 1, r -> ready[0] = r.isHasAd());
        assertFalse(ready[0]);

        // Playing with no ad loaded fails through onFail with the message below.
        GameSdk.playAd(activity, 1, 0, callback());
        TestServer.await(() -> failed != null);
        assertEquals("奖励暂时发放完了，请稍后再来！", failed);
        assertNull(played);
    }

    @Test
    public void aBannerIsReportedShownOnlyOnceOneLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] banner = new String[1];
        BannerAdHandler.Callback reports = new BannerAdHandler.Callback() {
            @Override
            public void onSuccess() {
                banner[0] = "shown";
            }

            @Override
            public void onFail(String message) {
                banner[0] = message;
            }
        };
        // The same callback serves both loads: with fill off it receives the failure message, and
        // after fill is back on the second load overwrites it with "shown".
        GDTADManager.fill = false;
        GameSdk.loadBannerAd(new FrameLayout(activity), reports);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有广告", banner[0]);

        GDTADManager.fill = true;
        GameSdk.loadBannerAd(new FrameLayout(activity), reports);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shown", banner[0]);
    }

    /**
     * The handler writes into played and failed, which the tests read after awaiting.
     */
    private GameAdHandler.Callback callback() {
        return new GameAdHandler.Callback() {
            @Override
            public void onSuccess(PlayAdSuccessResult result) {
                played = result;
            }

            @Override
            public void onFail(String message) {
                failed = message;
            }
        };
    }
}
