package app.ks.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belnelin.common_dear.bean.UserEntity;
import com.cyrilia.module_video.video.VideoEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import ad.loader.AdManager2;
import app.ads.RewardVideoAdManager;
import app.goldcoin.api.GoldCoinRepository;
import app.util.ConfigPrefs;
import app.video.api.VideoRepository;
import server.AppServer;

/**
 * The home video tab against the in-process server (user 1001 logged in): the 20-second ring, the
 * coin-double dialog and its reward video, the ad fallback and the banner limit.
 */
@RunWith(RobolectricTestRunner.class)
public class KsVideoFragmentTest {
    private AppServer server;
    private KsVideoFragment fragment;

    @Before
    public void resetSingletons() {
        ConfigPrefs.instance = null;
        VideoRepository.instance = null;
        GoldCoinRepository.instance = null;
        CommonRequestUtil.instance = null;
        AdManager2.instance = null;
        RewardVideoAdManager.instance = null;
    }

    @After
    public void stop() {
        TTAdSdk.fill = true;
        if (server != null) server.stop();
    }

    /** Starts the server with data.json's config changed by key=value pairs, logs in as user 1001, opens the tab. */
    private void open(boolean gdtFirst, String... config) throws Exception {
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 0; i < config.length; i += 2) db.getAsJsonObject("config").addProperty(config[i], Integer.parseInt(config[i + 1]));
        Path data = Files.createTempFile("video", ".json");
        Files.write(data, db.toString().getBytes(StandardCharsets.UTF_8));
        server = AppServer.start(0, data);
        RetrofitUtil.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        UserEntity user = new UserEntity();
        user.userId = 1001;
        user.sign = "key-1001";
        RetrofitUtil.setUser(user);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_is_ad_frist", gdtFirst);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new KsVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lets the ring run its 20 seconds (200 steps of 100 ms). */
    private static void playOneRing() {
        for (int i = 0; i <= 200; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private int gold() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/account/getAccountPrize?userId=1001&acc_sign=key-1001").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").get("hulubi").getAsInt();
        }
    }

    private String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void aFullRingCreditsTheServersRewardAndStartsTheNextTurn() throws Exception {
        open(true);
        await(() -> "1/5".equals(text(fragment.binding.progressText)));
        int before = gold();

        playOneRing();

        await(() -> "2/5".equals(text(fragment.binding.progressText)));
        assertEquals("+50", text(fragment.binding.coinText));
        assertEquals(before + 50, gold());
    }

    /** The big turn: tap the red packet, take the dialog's double button, watch the GDT video. */
    private int claimBigRedPacketAndDouble() throws Exception {
        await(() -> "1/1".equals(text(fragment.binding.progressText)));
        int before = gold();
        playOneRing();
        await(() -> "领取红包".equals(text(fragment.binding.messageText)));
        fragment.binding.rewardButton.performClick();
        await(() -> fragment.rewardDialog != null && fragment.rewardDialog.isShowing());
        assertEquals("500", text(fragment.rewardDialog.mBinding.tvCoins));
        assertEquals("金币翻倍", text(fragment.rewardDialog.mBinding.tvConfirm));
        assertEquals(before + 500, gold());

        fragment.rewardDialog.mBinding.tvConfirm.performClick();

        await(() -> fragment.rewardDialog != null && "收下了".equals(text(fragment.rewardDialog.mBinding.tvConfirm)));
        return gold() - before;
    }

    @Test
    public void theCoinDoubleDialogsRewardVideoDoublesTheBigRedPacket() throws Exception {
        open(true, "video_circle", "1");
        assertEquals(1000, claimBigRedPacketAndDouble());
    }

    @Test
    public void whenPanglesAdFailsToLoadTheGdtFallbackShowsItsAd() throws Exception {
        TTAdSdk.fill = false;
        open(false, "video_circle", "1");
        await(() -> AdManager2.getInstance().coinDoubleAd != null);
        RewardVideoAD fallbackAd = AdManager2.getInstance().coinDoubleAd; // its reward reloads a fresh one
        assertEquals(1000, claimBigRedPacketAndDouble());
        assertTrue(fallbackAd.hasShown());
    }

    @Test
    public void theBannerStopsAfterFiveShowings() throws Exception {
        open(true);
        await(() -> "1/5".equals(text(fragment.binding.progressText)));
        VideoEntity turn = new VideoEntity();
        turn.needCircleNum = 3;
        turn.currentNum = 3;
        Set<Object> banners = new HashSet<>();
        assertNotNull(AdManager2.getInstance().bannerView); // the 1/5 turn shows the first
        banners.add(AdManager2.getInstance().bannerView);
        for (int i = 0; i < 8; i++) {
            fragment.viewModel.videoInfo.setValue(turn);
            shadowOf(Looper.getMainLooper()).idle();
            if (AdManager2.getInstance().bannerView != null) banners.add(AdManager2.getInstance().bannerView);
        }
        assertEquals(5, banners.size());
        assertEquals(5, ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0));
    }

    @Test
    public void afterTheDailyLimitTheRingShowsTheLimitMessage() throws Exception {
        open(true, "video_limit", "0");
        await(() -> "今日已达上线".equals(text(fragment.binding.messageText)));
        assertNotNull(fragment.viewModel.errorCode.getValue());
        assertEquals(fragment.viewModel.codeVerifyRequired, (int) fragment.viewModel.errorCode.getValue());
    }
}
