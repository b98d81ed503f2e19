/*
 * Opens KsVideoFragment in a Robolectric activity against an in-process server whose config each
 * test changes. The main looper is advanced by hand so the fragment's timed ring can complete.
 * Results are read from the fragment's bound views and dialogs, from the ad managers' singletons
 * and from the gold the server stores for user 1001. The singletons and the static TTAdSdk.fill
 * flag outlive a single test, so resetSingletons clears the singletons before each test and stop
 * restores the flag after it. claimBigRedPacketAndDouble bundles the steps shared by the two
 * doubling tests and returns the gold gained.
 */
package app.ks.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyrilia.module_video.video.VideoEntity;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import ad.loader.AdManager2;
import app.ads.RewardVideoAdManager;
import app.util.ConfigPrefs;
import app.video.api.VideoRepository;
import server.AppServer;
import server.ServerState;
import server.TestServer;

/**
 * The home video tab against the in-process server (user 1001 logged in): the 20-second ring, the
 * coin-double dialog and its reward video, the ad fallback and the banner limit.
 */
@RunWith(RobolectricTestRunner.class)
public class KsVideoFragmentTest {
    private AppServer server;
    private KsVideoFragment fragment;

    /**
     * Clearing the instances makes each test's fragment build a fresh repository and fresh ad
     * managers instead of reusing those from an earlier test.
     */
    @Before
    public void resetSingletons() {
        VideoRepository.instance = null;
        AdManager2.instance = null;
        RewardVideoAdManager.instance = null;
    }

    @After
    public void stop() {
        // Restores the fill flag that the fallback test turns off.
        TTAdSdk.fill = true;
        if (server != null) server.stop();
    }

    /** Starts the server with data.json's config changed by key=value pairs, logs in as user 1001, opens the tab. */
    private void open(boolean gdtFirst, String... config) throws Exception {
        // config holds key/value pairs, and each value goes through Integer.parseInt. A non-number
        // throws NumberFormatException, and an odd count throws ArrayIndexOutOfBoundsException for
        // the missing value. For example, "video_circle", "1" sets config.video_circle to 1.
        server = TestServer.start(db -> {
            for (int i = 0; i < config.length; i += 2) db.getAsJsonObject("config").addProperty(config[i], Integer.parseInt(config[i + 1]));
        });
        RetrofitUtil.setUser(TestServer.user1001());
        // The ad-order flag is written before the fragment exists, so its first ad load can read
        // it.
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_is_ad_frist", gdtFirst);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new KsVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Lets the ring run its 20 seconds (200 steps of 100 ms). */
    private static void playOneRing() {
        // i runs from 0 to 200, so 201 steps of 100 ms pass, 20.1 seconds in all, just over the
        // ring's 20 seconds.
        for (int i = 0; i <= 200; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private int gold() {
        return ServerState.gold(server, 1001);
    }

    private String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void aFullRingCreditsTheServersRewardAndStartsTheNextTurn() throws Exception {
        open(true);
        // Seeing "1/5" shows that the first turn has loaded before the gold is read.
        TestServer.await(() -> "1/5".equals(text(fragment.binding.progressText)));
        int before = gold();

        playOneRing();

        TestServer.await(() -> "2/5".equals(text(fragment.binding.progressText)));
        assertEquals("+50", text(fragment.binding.coinText));
        // The +50 shown on screen equals what the server added to user 1001's gold.
        assertEquals(before + 50, gold());
    }

    /** The big turn: tap the red packet, take the dialog's double button, watch the GDT video. */
    private int claimBigRedPacketAndDouble() throws Exception {
        // Needs video_circle set to 1, so the single turn is also the big one and shows "1/1".
        TestServer.await(() -> "1/1".equals(text(fragment.binding.progressText)));
        int before = gold();
        playOneRing();
        TestServer.await(() -> "领取红包".equals(text(fragment.binding.messageText)));
        fragment.binding.rewardButton.performClick();
        TestServer.await(() -> fragment.rewardDialog != null && fragment.rewardDialog.isShowing());
        assertEquals("500", text(fragment.rewardDialog.mBinding.tvCoins));
        assertEquals("金币翻倍", text(fragment.rewardDialog.mBinding.tvConfirm));
        // The 500 coins reach the server before doubling, so the doubling adds the rest
        // afterwards.
        assertEquals(before + 500, gold());

        fragment.rewardDialog.mBinding.tvConfirm.performClick();

        // The confirm label changing marks the reward video as finished. The gain is measured from
        // before the ring, so it covers both the packet and its doubling.
        TestServer.await(() -> fragment.rewardDialog != null && "收下了".equals(text(fragment.rewardDialog.mBinding.tvConfirm)));
        return gold() - before;
    }

    @Test
    public void theCoinDoubleDialogsRewardVideoDoublesTheBigRedPacket() throws Exception {
        open(true, "video_circle", "1");
        // Example: 500 from the packet plus 500 from the doubling gives 1000.
        assertEquals(1000, claimBigRedPacketAndDouble());
    }

    @Test
    public void whenPanglesAdFailsToLoadTheGdtFallbackShowsItsAd() throws Exception {
        // With the fill flag off, the doubling can still reach 1000 only through the fallback ad
        // that loads into coinDoubleAd.
        TTAdSdk.fill = false;
        open(false, "video_circle", "1");
        TestServer.await(() -> AdManager2.getInstance().coinDoubleAd != null);
        RewardVideoAD fallbackAd = AdManager2.getInstance().coinDoubleAd; // its reward reloads a fresh one
        assertEquals(1000, claimBigRedPacketAndDouble());
        // hasShown on the captured instance proves that this fallback ad itself was displayed.
        assertTrue(fallbackAd.hasShown());
    }

    @Test
    public void theBannerStopsAfterFiveShowings() throws Exception {
        open(true);
        TestServer.await(() -> "1/5".equals(text(fragment.binding.progressText)));
        // A turn whose currentNum equals needCircleNum is pushed into videoInfo eight times, each
        // push a chance for another banner.
        VideoEntity turn = new VideoEntity();
        turn.needCircleNum = 3;
        turn.currentNum = 3;
        Set<Object> banners = new HashSet<>();
        assertNotNull(AdManager2.getInstance().bannerView); // the 1/5 turn shows the first
        banners.add(AdManager2.getInstance().bannerView);
        // Counting the initial turn there are up to nine chances, yet only five distinct banner
        // views may appear; the set ignores a repeated instance.
        for (int i = 0; i < 8; i++) {
            fragment.viewModel.videoInfo.setValue(turn);
            // idle runs the videoInfo observers posted to the main looper before the banner is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            if (AdManager2.getInstance().bannerView != null) banners.add(AdManager2.getInstance().bannerView);
        }
        assertEquals(5, banners.size());
        // The stored showing count also stops at 5.
        assertEquals(5, ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0));
    }

    @Test
    public void afterTheDailyLimitTheRingShowsTheLimitMessage() throws Exception {
        // video_limit 0 puts the account over its daily limit from the very first request.
        open(true, "video_limit", "0");
        TestServer.await(() -> "今日已达上线".equals(text(fragment.binding.messageText)));
        assertNotNull(fragment.viewModel.errorCode.getValue());
        // In this case errorCode carries the view model's codeVerifyRequired value.
        assertEquals(fragment.viewModel.codeVerifyRequired, (int) fragment.viewModel.errorCode.getValue());
    }
}
