package g.j.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belnelin.common_dear.bean.UserEntity;
import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.GameSdk;
import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.google.gson.Gson;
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
import java.util.function.BooleanSupplier;

import app.util.ConfigPrefs;
import server.AppServer;
import server.ServerState;
import welveren.reward.WelveRenRewardRepository;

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
        ConfigPrefs.instance = null;
        AdManager.instance = null;
        WelveRenRewardRepository.instance = null;
        GDTADManager.fill = true;
        server = AppServer.start(0);
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stop() {
        server.stop();
        RetrofitUtil.setUser(null);
        GDTADManager.fill = true;
    }

    private void login(String appKey) {
        UserEntity u = new UserEntity();
        u.userId = 1001;
        u.sign = "key-1001";
        u.appKey = appKey;
        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(u));
        RetrofitUtil.setUser(u);
    }

    private static FinishShangJinTaskResult bounty() {
        return new FinishShangJinTaskResult().setGameId(77).setGameName("消消乐").setRewardIds(Arrays.asList(5L, 6L))
                .setReward(30).setScore(1200);
    }

    private int gold() {
        return ServerState.user(server, 1001).get("gold").getAsInt();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theAppRegistersItsListenerWithTheGameSdkAtStart() {
        assertTrue(GameSdk.isInitialized());
        assertTrue(GameSdk.getGameListener() instanceof GameAdListener);
    }

    @Test
    public void aFinishedBountyWithAGoodSignIsCreditedOnce() throws Exception {
        login("app-1001");
        int before = gold();
        GameSdk.finishShangJinTask(RuntimeEnvironment.getApplication(), bounty());
        await(() -> "获得30金币".equals(toast()));
        assertEquals(before + 30, gold());

        ShadowToast.reset();
        GameSdk.finishShangJinTask(RuntimeEnvironment.getApplication(), bounty());
        await(() -> "奖励已发放".equals(toast()));
        assertEquals(before + 30, gold());
    }

    @Test
    public void aBountySignedWithAnotherKeyIsRefused() throws Exception {
        login("not-the-key");
        int before = gold();
        GameSdk.finishShangJinTask(RuntimeEnvironment.getApplication(), bounty());
        await(() -> "签名错误".equals(toast()));
        assertEquals(before, gold());
    }

    @Test
    public void playAdReportsSuccessThroughTheHandlerWhenTheRewardComes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdk.preload(activity, 0);
        boolean[] ready = new boolean[1];
        await(() -> {
            GameSdk.checkAd(activity, 0, r -> ready[0] = r.isHasAd());
            return ready[0];
        });

        GameSdk.playAd(activity, 0, 0, callback());
        await(() -> played != null);
        assertFalse(played.isHasClickedAd());
        assertNull(failed);
    }

    @Test
    public void playAdFailsWithTheMessageWhenNoAdIsLoaded() throws Exception {
        GDTADManager.fill = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdk.preload(activity, 1);
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] ready = {true};
        GameSdk.checkAd(activity, 1, r -> ready[0] = r.isHasAd());
        assertFalse(ready[0]);

        GameSdk.playAd(activity, 1, 0, callback());
        await(() -> failed != null);
        assertEquals("奖励暂时发放完了，请稍后再来！", failed);
        assertNull(played);
    }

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
