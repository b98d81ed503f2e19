/*
 * Hosts a three-tab video feed built from KsAdSDK's content page plus two local fragments, and
 * overlays a reward widget whose ring fills while a video plays. Video listener callbacks record
 * whether playback is running and post messages to a WeakHandler; handleMsg advances the ring in
 * 100 ms steps and, when it is full, moves the view model's errorCode into a claim state.
 * errorCode drives onStateChanged, which redraws the widget, while the bonusCount and coinCount
 * observers open a coin dialog whose buttons show coin-double ads; the ad callbacks then start the
 * next round or fetch the doubled count. initToolbar must create viewModel before initArguments
 * observes it, and initView must create handler before any state change or playback callback posts
 * to it.
 */
package app.ks.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.landario.common_conmon.common_router.GotoManager;
import com.dravibex.ksvideo.R;
import com.cyrilia.module_video.video.VideoViewModel;
import com.cyrilia.module_video.video.VideoEntity;

import app.common.adapter.FragmentListAdapter;
import app.common.dialog.BaseFragment;
import app.common.callback.DialogCallback;
import app.events.EventPoster;
import app.events.MessageEvent;
import app.events.TitleEvent;
import app.events.ValueEvent;
import app.ui.ImageLoader;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.WeakHandler;
import app.ads.RewardVideoAdManager;
import app.reward.video.RewardVideoManager;
import ad.loader.AdManager;
import ad.loader.AdManager2;
import app.ks.video.databinding.FragmentVideoBinding;
import app.coin.dialog.CoinDoubleDialog;
import com.gyf.immersionbar.ImmersionBar;
import org.greenrobot.eventbus.Subscribe;

import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the content page's video and page listeners, so playback and page entry feed the ring
 * and the interstitial counter, and WeakHandler.MessageCallback, so handler messages arrive in
 * handleMsg.
 */
public class KsVideoFragment extends BaseFragment<FragmentVideoBinding> implements KsContentPage.VideoListener, KsContentPage.PageListener, WeakHandler.MessageCallback {

    /**
     * Coin pop-up animation on coinAnimView, loaded lazily by showCoinAnim; hideCoinAnim and
     * several states cancel it and set it to null, so the next use reloads it.
     */
    public Animation scaleAnimation;
    /**
     * Holds the shake animation for rewardImage, loaded on entering codeLimited; states that leave
     * the claim display cancel it and set it to null.
     */
    public Animation fadeAnimation;

    /**
     * Set in initToolbar; every observer, click handler and playback callback reads it, so they
     * depend on that call having run.
     */
    public VideoViewModel viewModel;
    /**
     * Built by setupContentPage; its Fragment becomes the first tab, and this class is registered
     * as its video and page listener.
     */
    public KsContentPage contentPage;
    public Fragment contentFragment;
    public KsHotspotFragment hotspotFragment;
    public KsFeedFragment feedFragment;

    @Override
    public int getLayoutId() {
        return R.layout.frag_ks_video;
    }

    @Override
    public void initListener() {
        // The button is draggable: setOnMoveListener passes the new coordinates to moveButton.
        binding.rewardButton.setOnClickListener(this::onRewardClick);
        binding.rewardButton.setOnMoveListener(this::moveButton);
    }

    @Override
    public void initView() {
        // Sets the first interstitial threshold; firstRandom is still true here, so the limit is 6
        // or 7.
        pickRandomNumber();
        // The tab bar is 240 by 44 dp, centered horizontally, with its top margin taken from
        // screenHeight.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(activity, 240), ScreenUtils.dpToPx(activity, 44));
        layoutParams.topMargin = screenHeight;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        binding.tabLayout.setLayoutParams(layoutParams);
        // Created before setupContentPage registers the listeners, because playback callbacks and
        // state changes post messages to handler.
        handler = new WeakHandler(this);
        KsAdSDK.setThemeMode(1);
        setupContentPage();
    }


    @Override
    public void initData2() {
        // This preference picks which pair of ad managers serves the coin-double reward;
        // showRewardDialog reads the same key to pick which one to show, so the loaded ad and the
        // shown ad come from the same manager.
        if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_is_ad_frist", false)) {
            AdManager.getInstance().setCoinDoubleCallback(new AdManager.CoinDoubleCallback() {

                @Override
                public void onResult(String s, boolean b, Object o) {
                    onAdFinished(s, "刷视频-金币翻倍优量汇看视频成功回调");
                }

                @Override
                public void onError(int i, String s, String s2) {
                    // Only the failure tagged with this text switches to RewardVideoManager; any
                    // other error ends the flow with no fallback.
                    if (!"刷视频-金币翻倍加载失败回调".equals(s2)) return;
                    // Loads the fallback ad and then sets its callback, which forwards to
                    // onAdFinished with the same expected tag.
                    RewardVideoManager.getInstance().loadCoinDoubleAd(activity);
                    RewardVideoManager.getInstance().setCoinDoubleCallback(new RewardVideoManager.CoinDoubleCallback() {
                        @Override
                        public void onResult(String s, boolean b, Object o) {
                            onAdFinished(s, "刷视频-金币翻倍优量汇看视频成功回调");
                        }
                    });
                }
            });
            AdManager.getInstance().loadCoinDoubleAd(activity);
        } else {
            RewardVideoAdManager.getInstance().initAdSdk();
            RewardVideoAdManager.getInstance().loadVideoDoubleRewardAd();
            RewardVideoAdManager.getInstance().setVideoDoubleListener(new RewardVideoAdManager.VideoDoubleRewardCallback() {
                @Override
                public void onResult(String s, boolean b, Object o) {
                    onAdFinished("刷视频--金币翻倍穿山甲看视频成功回调", s);
                }

                @Override
                public void onError6(int i, String s, String s2) {
                    // On error, falls back to AdManager2, whose result also goes to onAdFinished.
                    AdManager2.getInstance().loadCoinDoubleAd(activity);
                    AdManager2.getInstance().setCoinDoubleCallback((s1, b, o) -> {
                        onAdFinished("刷视频-金币翻倍优量汇看视频成功回调", s1);
                    });
                }
            });
        }
        // After a successful interstitial, pageEnterCount returns to 0 and a new limit is drawn;
        // firstRandom is already false by then, so the limit falls between 5 and 19.
        AdManager.getInstance().setInsertCallback(new AdManager.InsertAdCallback() {
            @Override
            public void onResult(String s, boolean b, Object o) {
                if ("刷视频-插入视频优量汇看视频成功回调".equals(s)) {
                    pageEnterCount = 0;
                    pickRandomNumber();
                }
            }

            @Override
            public void onError(int i, String s, String s1) {

            }
        });
        // Preloaded here so onPageEnter can show it once the limit is reached.
        AdManager.getInstance().loadInsertVideoAd(activity);
    }

    // Continues the reward flow when the finished ad callback matches the expected source
    public final void onAdFinished(String source, String result) {
        // Proceeds only when both strings match. adFirstFlag records which dialog button led here:
        // after callNo (true) the next round starts through loadVideo; after callYes (false) the
        // loading indicator is shown and loadCoinCount is called.
        if (result.equals(source)) {
            if (adFirstFlag) {
                viewModel.loadVideo();
            } else {
                viewModel.loadingLive.setValue(true);
                viewModel.loadCoinCount();
            }
        }
    }

    /**
     * Number of page entries allowed before onPageEnter starts showing the interstitial.
     */
    public int pageEnterLimit;
    /**
     * Page entries counted since the last reset. It stops rising once it reaches pageEnterLimit,
     * and only the interstitial success callback sets it back to 0.
     */
    public int pageEnterCount;
    /**
     * True until the first pickRandomNumber call; that call draws from a narrower range than later
     * ones.
     */
    public boolean firstRandom = true;

    public final void pickRandomNumber() {
        Random random = new Random();
        /**Random随机数 n+a  n:随机数范围 a：起点值
         */
        if (firstRandom) {
            // nextInt(2) returns 0 or 1, so the first limit is 6 or 7.
            pageEnterLimit = random.nextInt(2) + 6;
            firstRandom = false;
        } else {
            // nextInt(15) returns 0 to 14, so later limits run from 5 to 19.
            pageEnterLimit = random.nextInt(15) + 5;
        }
        Logger.debug("打印随机数====", pageEnterLimit + "");
    }

    public final void setupContentPage() {
        // Cleared first so a repeated call does not append a second set of tabs.
        fragments.clear();
        long posId = 0L;
        KsScene scene = new KsScene.Builder(posId).build();
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setVideoListener(this);
        contentPage.setPageListener(this);
        contentFragment = contentPage.getFragment();

        hotspotFragment = new KsHotspotFragment();
        feedFragment = new KsFeedFragment();
        // Tab order here must match the three titles passed to tabLayout below.
        fragments.add(contentFragment);
        fragments.add(hotspotFragment);
        fragments.add(feedFragment);
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{"推荐", "热榜", "发现"});

        binding.viewPager.setCurrentItem(0);
        // An offscreen limit equal to the tab count keeps all three pages alive while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initArguments() {
        // Observers are tied to this fragment's lifecycle. Each errorCode update runs
        // onStateChanged, and videoInfo changes feed back into errorCode through onVideoChanged.
        viewModel.loadingLive.observe(this, this::onLoadingChanged);
        viewModel.errorCode.observe(this, this::onStateChanged);
        viewModel.videoInfo.observe(this, this::onVideoChanged);
        viewModel.bonusCount.observe(this, this::onCoinReceived);
        viewModel.coinCount.observe(this, this::onCoinCountChanged);
    }


    @Override
    public void initToolbar() {
        // Scoped to this fragment, so ViewModelProvider returns the same instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Registered as a lifecycle observer so the view model receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(viewModel);
        // Starts the first round; the resulting videoInfo sets errorCode to codeBlocked or
        // codeRetry through onVideoChanged.
        viewModel.loadVideo();
    }


    @Override
    public void refreshData() {
        // reset followed by init reapplies the status bar settings from their defaults on each
        // refresh.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.reset();
        bar.init();
    }

    public void reloadData() {
        // Logout, account removal and the refresh event all route here to put the view model into
        // refresh mode.
        viewModel.setRefreshMode(true);
    }

    @Override
    public void bindView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // Preloads an express ad when the root view is bound.
        AdManager.getInstance().loadExpressAd(activity);
    }

    private void moveButton(int x, int y) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is fixed at 15 dp and only the top margin follows the drag, so the
        // button moves vertically.
        layoutParams.setMargins(ScreenUtils.dpToPx(activity, 15), y, 0, 0);
        binding.rewardButton.setLayoutParams(layoutParams);
    }

    private void onRewardClick(View view) {
        // Clicks do nothing while the state is null or is any state other than `codeInvalid` or `codeLimited`.
        if (viewModel.errorCode.getValue() == null) return;
        if (viewModel.errorCode.getValue() == viewModel.codeInvalid) {
            //login
            GotoManager.getInstance().toLoginActivity("刷视频-登录");
            return;
        }
        if (viewModel.errorCode.getValue() == viewModel.codeLimited) {
            // Claim path: the loading indicator turns on, pageNumber is set to 2, and then the
            // account and the bonus count are requested; bonusCount reaches onCoinReceived, which
            // uses the account balance if it is present.
            viewModel.loadingLive.setValue(true);
            viewModel.pageNumber = 2;
            viewModel.loadAccount();
            viewModel.loadBonusCount();
        }
    }

    /**
     * EventBus delivers on the main thread. Overloads are told apart by event type, so this one
     * receives only MessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterExitLoginEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Account removal and logout both reload the page data.
        if ("注销账号".equals(event.text) || "退出登录".equals(event.text)) {
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterExitLoginEvent(ValueEvent event) {
        if (event == null) {
            return;
        }
        if ("刷新视频页数据".equals(event.text)) {
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterJumpLoginEvent(TitleEvent event) {
        if (event == null) {
            return;
        }
        // Returning from the login screen opened by onRewardClick turns on refresh mode.
        if ("刷视频-登录".equals(event.text)) {
            viewModel.setRefreshMode(true);
        } else if ("视频-我的".equals(event.text)) {
            // The tab_game preference decides which value is passed to postProgress.
            boolean isShowSub = ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false);
            if (isShowSub) {
                EventPoster.getInstance().postProgress(3, 0);
            } else {
                EventPoster.getInstance().postProgress(2, 0);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 按钮抖动
    ///////////////////////////////////////////////////////////////////////////
    // handler message codes
    private static final int timesGif = -101;
    /**
     * These codes are negative, so they never equal a ring tick, whose what is the progress value
     * from 0 to maxProgress. timesGif and timesNo stop the ring and show the still image;
     * timesGifDelay shows the animated image and restarts ticking.
     */
    private static final int timesGifDelay = -102;
    private static final int timesNo = -103;

    /**
     * Created in initView; every message posted to it returns to handleMsg.
     */
    public WeakHandler handler;
    /**
     * Last playback signal: timesGif after a pause, completion, error or codeRetry, and
     * timesGifDelay after a start or resume. onStateChanged reads it on codeBlocked to decide
     * whether to restart the ring.
     */
    public int lastMessage;


    @Override
    public void handleMsg(Message msg) {
        // Ring ticks are messages whose what equals the current progress, so
        // removeMessages(progress) cancels exactly the pending tick, stopping the ring without
        // resetting progress.
        if (msg.what == timesGif) {
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
            handler.removeMessages(progress);
        } else if (msg.what == timesGifDelay) {
            // The remove-then-send pair resumes ticking at once from the saved progress, and the
            // remove keeps two tick chains from running together.
            ImageLoader.loadGifResource(activity, R.mipmap.img_video_hb_nor_b, binding.rewardImage);
            handler.removeMessages(progress);
            handler.sendEmptyMessage(progress);
        } else if (msg.what == timesNo) {
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
            handler.removeMessages(progress);
        } else if (msg.what == maxProgress) {
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
            handler.removeMessages(progress);
            progress = 0;
            if (viewModel.videoInfo.getValue() == null) {
                return;
            }
            if (viewModel.videoInfo.getValue().bigHongbao == 0) {
                viewModel.errorCode.setValue(viewModel.codeExpired);
            } else {
                viewModel.errorCode.setValue(viewModel.codeLimited);
            }
        } else if (msg.what < maxProgress) {
            // Each tick adds 100 and the next tick is posted 100 ms later, so filling 20000 takes
            // 200 ticks, about 20 seconds of playback.
            progress = progress + 100;
            int sweepAngle = progress;
            // The angle simplifies to progress / maxProgress * 360; for progress 5000, (5000 -
            // 20000) / 20000 * 360 + 360 = -270 + 360 = 90 degrees.
            int angle = (int) ((float) (sweepAngle - maxProgress) / maxProgress * 360 + 360);
            binding.circleProgress.setCircleAngle(angle);
            // The final tick is sent at once with what 20000, so it reaches the maxProgress branch
            // rather than this one.
            if (progress == maxProgress) {
                handler.removeMessages(progress);
                handler.sendEmptyMessage(progress);
            } else {
                handler.removeMessages(progress);
                handler.sendEmptyMessageDelayed(progress, 100);
            }
        }
    }

    /**
     * Ring position in the same units as maxProgress. Only the full-ring branch resets it, so
     * pausing keeps the position.
     */
    public int progress = 0;
    /**
     * Ring capacity; one tick of 100 every 100 ms fills it in about 20 seconds.
     */
    public int maxProgress = 20000;

    /**
     * Each state rebuilds the reward widget's views from scratch. States `codeBlocked` and `codeRetry` also start or
     * stop the ring through `handler`.
     */
    private void onStateChanged(Integer state) {
        if (state == null) return;
        // In codeInvalid, where a tap opens the login screen, the widget shows a login prompt,
        // hides the coin animation and progress text, and empties the ring.
        if (state == viewModel.codeInvalid) {
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText("登录领红包");
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
                scaleAnimation = null;
            }
            binding.coinAnimView.setAnimation(null);
            binding.coinAnimView.setVisibility(View.GONE);
            binding.circleProgress.setCircleAngle(0);
            binding.progressText.setVisibility(View.GONE);
            binding.circleProgress.setVisibility(View.VISIBLE);
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
                fadeAnimation = null;
            }
            binding.rewardImage.setAnimation(null);
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
        } else if (state == viewModel.codeBlocked) {
            binding.rewardLayout.setVisibility(View.VISIBLE);
            // Without videoInfo, the widget is only made visible; the rest of the round setup and
            // the banner logic are skipped.
            if (viewModel.videoInfo.getValue() == null) {
                return;
            }
            // The round's message shows only when currentNum and lun are both 1.
            if (viewModel.videoInfo.getValue().currentNum == 1 && viewModel.videoInfo.getValue().lun == 1) {
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(viewModel.videoInfo.getValue().msg);
            } else {
                binding.messageText.setVisibility(View.GONE);
            }
            binding.circleProgress.setVisibility(View.VISIBLE);
            binding.circleProgress.setCircleAngle(0);
            binding.progressText.setVisibility(View.VISIBLE);
            // The progress text reads currentNum/needCircleNum, for example 2/5.
            binding.progressText.setText(viewModel.videoInfo.getValue().currentNum + "/" + viewModel.videoInfo.getValue().needCircleNum);
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
                fadeAnimation = null;
            }
            binding.rewardImage.setAnimation(null);
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
            // Resumes the ring only when the last playback signal was a start or resume; otherwise
            // the ring stays stopped until playback resumes.
            if (lastMessage == timesGifDelay) {
                handler.removeMessages(timesGifDelay);
                handler.sendEmptyMessage(timesGifDelay);
            }


            //yunl-banner
            if (ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0) < 5) {//！yunl-banner次数（5次限制）
                // The banner counter persists in preferences and grows by one for each banner
                // shown. Once it reaches 5, for example after a show when it read 4, later
                // codeBlocked states hide the container instead.
                Logger.debug("yl_banner_times", ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0) + "");
                // With needCircleNum 3, the banner shows from currentNum 3 on and is hidden before
                // that.
                if (viewModel.videoInfo.getValue().needCircleNum == 3) {
                    if (viewModel.videoInfo.getValue().currentNum < 3) {

                        binding.bannerContainer.setVisibility(View.GONE);
                        Logger.debug("yl_banner_times", "不显示");
                    } else if (viewModel.videoInfo.getValue().currentNum >= 3) {//3显示 banner
                        binding.bannerContainer.setVisibility(View.VISIBLE);
                        Logger.debug("yl_banner_times", "3显示");
                        AdManager2.getInstance().showBanner(activity, binding.bannerContainer, "YOUR_BANNER_POS_ID");
                        int showTimes = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0) + 1;
                        Logger.debug("yl_banner_times", "3显示：showTimes===" + showTimes);
                        ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_yl_video_banner", showTimes);
                    }
                } else if (viewModel.videoInfo.getValue().needCircleNum == 5) {
                    // With needCircleNum 5, currentNum 2 and 3 hide the banner; any other value
                    // makes the container visible.
                    if ((viewModel.videoInfo.getValue().currentNum == 2) || (viewModel.videoInfo.getValue().currentNum == 3)) {//2，3 不显示
                        binding.bannerContainer.setVisibility(View.GONE);
                        Logger.debug("yl_banner_times", "2不显示");
                    } else {//1，4 显示 banner
                        binding.bannerContainer.setVisibility(View.VISIBLE);
                        // This branch checks the view model's separate currentNum and
                        // needCircleNum LiveData, not the videoInfo fields of the same names.
                        if (viewModel.currentNum.getValue() != null && viewModel.needCircleNum.getValue() != null) {
                            // After a banner is shown on this path, `currentNum` and `needCircleNum` are set to 0. This
                            // blocks the path until the view model sets them again.
                            if ((viewModel.currentNum.getValue() == 1 || viewModel.currentNum.getValue() > 4) && (viewModel.needCircleNum.getValue() != 3 && viewModel.needCircleNum.getValue() != 0)) {
                                Logger.debug("yl_banner_times", "1|5显示");
                                Logger.debug("yl_banner_times", "1|5显示" + String.valueOf(viewModel.currentNum.getValue()) + ":" + String.valueOf(viewModel.needCircleNum.getValue()));
                                AdManager2.getInstance().showBanner(activity, binding.bannerContainer, "YOUR_BANNER_POS_ID");
                                int showTimes = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0) + 1;
                                Logger.debug("yl_banner_times", "1|5显示：showTimes===" + showTimes);
                                ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_yl_video_banner", showTimes);
                                viewModel.currentNum.setValue(0);
                                viewModel.needCircleNum.setValue(0);
                            }
                            // A videoInfo currentNum of 4 shows a banner whatever the LiveData
                            // check above decided, and adds one to the counter.
                            if (viewModel.videoInfo.getValue().currentNum == 4) {
                                AdManager2.getInstance().showBanner(activity, binding.bannerContainer, "YOUR_BANNER_POS_ID");
                                int showTimes = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0) + 1;
                                Logger.debug("yl_banner_times", "4显示：showTimes===" + showTimes);
                                ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_yl_video_banner", showTimes);
                            }
                        } else {
                            // When either LiveData value is null, the banner shows and is counted
                            // without the extra check.
                            AdManager2.getInstance().showBanner(activity, binding.bannerContainer, "YOUR_BANNER_POS_ID");
                            int showTimes = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_yl_video_banner", 0) + 1;
                            Logger.debug("yl_banner_times", "无显示：showTimes===" + showTimes);
                            ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_yl_video_banner", showTimes);
                        }
                    }
                }
            } else {
                binding.bannerContainer.setVisibility(View.GONE);
            }
        } else if (state == viewModel.codeExpired) {
            binding.rewardLayout.setVisibility(View.VISIBLE);
            // State `codeExpired` is reached when the ring completes with `bigHongbao` 0.
            viewModel.loadBonusCount();
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
        } else if (state == viewModel.codeLimited) {
            // codeLimited is the tap-to-claim display: a shaking success image, with the ring and
            // progress text hidden.
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText("领取红包");
            // The shake animation is created once and reused while fadeAnimation stays non-null.
            if (fadeAnimation == null) {
                fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake_left_right);
            }
            binding.rewardImage.setAnimation(fadeAnimation);
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_success, binding.rewardImage);
            fadeAnimation.start();
            binding.progressText.setVisibility(View.GONE);
            binding.circleProgress.setVisibility(View.GONE);
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
                scaleAnimation = null;
            }
            binding.coinAnimView.setAnimation(null);
            binding.coinAnimView.setVisibility(View.GONE);
        } else if (state == viewModel.codeVerifyRequired) {
            // codeVerifyRequired shows a daily-limit message, stops both animations and empties
            // the ring without hiding it.
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText("今日已达上线");
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
                scaleAnimation = null;
            }
            binding.coinAnimView.setAnimation(null);
            binding.coinAnimView.setVisibility(View.GONE);
            binding.circleProgress.setCircleAngle(0);
            binding.progressText.setVisibility(View.GONE);
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
                fadeAnimation = null;
            }
            binding.rewardImage.setAnimation(null);
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
        } else if (state == viewModel.codeRetry) {
            binding.rewardLayout.setVisibility(View.VISIBLE);
            // Recorded so that a later `codeBlocked` state knows the video is not playing and leaves the
            // ring stopped.
            lastMessage = timesGif;
            // Stops any pending tick through handleMsg.
            handler.removeMessages(timesGif);
            handler.sendEmptyMessage(timesGif);
            binding.circleProgress.setCircleAngle(0);
            ImageLoader.loadResource(activity, R.mipmap.img_video_hb_nor, binding.rewardImage);
        }
    }

    private void onVideoChanged(VideoEntity entity) {
        if (entity != null) {
            // A loaded entity starts a new round in state `codeBlocked`. A null entity puts the widget in
            // state `codeRetry`, which stops the ring.
            viewModel.errorCode.setValue(viewModel.codeBlocked);
        } else {
            viewModel.errorCode.setValue(viewModel.codeRetry);
        }
    }

    /**
     * Both codeExpired and a tap in codeLimited call loadBonusCount, and the resulting bonusCount
     * lands here.
     */
    private void onCoinReceived(Integer coinAmount) {
        if (coinAmount != null) {
            if (viewModel.videoInfo.getValue() == null) {
                return;
            }
            // With bigHongbao 0, the amount shows as +amount over the coin animation and the next
            // round starts directly. Otherwise the dialog opens with refresh false, so its buttons
            // offer the coin-double ad.
            if (viewModel.videoInfo.getValue().bigHongbao == 0) {
                binding.messageText.setVisibility(View.GONE);
                binding.coinText.setText("+" + coinAmount);
                showCoinAnim();

                viewModel.loadVideo();

            } else {
                if (viewModel.account.getValue() != null) {
                    showRewardDialog(coinAmount, viewModel.account.getValue().getHulubi() + viewModel.account.getValue().getHulubi_send(), true, false);
                } else {
                    // Without a balance in `account`, the target is passed as -1 with `isHaveTarget`
                    // false.
                    showRewardDialog(coinAmount, -1, false, false);
                }
            }
        } else {
            // A null count still moves on to the next round.
            viewModel.loadVideo();
        }
    }

    /**
     * Opens the dialog with refresh true, so either button only starts the next round through
     * loadVideo.
     */
    private void onCoinCountChanged(Integer coinAmount) {
        if (coinAmount != null) {
            if (viewModel.account.getValue() != null) {
                showRewardDialog(coinAmount, viewModel.account.getValue().getHulubi() + viewModel.account.getValue().getHulubi_send(), true, true);
            } else {
                showRewardDialog(coinAmount, -1, false, true);
            }
        }
    }

    /**
     * Set by the dialog buttons before an ad is shown: true after callNo and false after callYes.
     * onAdFinished reads it to choose the next step.
     */
    public boolean adFirstFlag = true;


    /**
     * Leaves coinAnimView INVISIBLE, keeping its space, whereas the states use GONE.
     */
    private void hideCoinAnim() {
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }
        binding.coinAnimView.setAnimation(null);
        binding.coinAnimView.setVisibility(View.INVISIBLE);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Non-null while a dialog built by showRewardDialog exists. Its dismiss listener clears this
     * field, so the next call builds a new dialog carrying the new refresh value.
     */
    public CoinDoubleDialog rewardDialog;

    /**
     * The dialog is built once and reused until dismissed. Its button handlers keep the `refresh`
     * value from the call that built it, not from later calls. With `refresh` true, either button
     * only calls `viewModel.loadVideo()`. With it false, the button shows the coin-double ad from the
     * manager chosen by the same preference as `initData2`.
     */
    public final void showRewardDialog(int num, int target, boolean isHaveTarget, boolean refresh) {
        if (rewardDialog == null) {
            rewardDialog = new CoinDoubleDialog(activity, new DialogCallback() {
                @Override
                public void callNo(Object obj) {
                    if (!refresh) {
                        adFirstFlag = true;
                        if (!ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_is_ad_frist", false)) {
                            RewardVideoAdManager.getInstance().showVideoDoubleRewardAd(activity);
                        } else {
                            AdManager.getInstance().showCoinDoubleAd(activity);
                        }
                    } else {
                        viewModel.loadVideo();
                    }
                }

                @Override
                public void callYes(Object obj) {
                    if (!(obj instanceof Integer)) return;
                    int which = (int) obj;
                    if (which != 1) return;
                    if (!refresh) {
                        adFirstFlag = false;
                        if (!ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_is_ad_frist", false)) {
                            RewardVideoAdManager.getInstance().showVideoDoubleRewardAd(activity);
                        } else {
                            AdManager.getInstance().showCoinDoubleAd(activity);
                        }
                    } else {
                        viewModel.loadVideo();
                    }
                }
            });
        }
        // Nothing is shown while the activity is finishing or destroyed, and a dialog that is
        // already showing keeps its earlier coin values.
        if (!activity.isFinishing() && !activity.isDestroyed() && !rewardDialog.isShowing()) {
            rewardDialog.show();
            rewardDialog.updateCoins(num, target, isHaveTarget, refresh);
        }
        // The dismiss listener is set on every call, including calls that did not show the dialog.
        rewardDialog.setOnDismissListener(dialog -> clearRewardDialog(dialog));
    }

    private void clearRewardDialog(DialogInterface dialog) {
        rewardDialog = null;
    }

    public final void showCoinAnim() {
        if (scaleAnimation == null) {
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.small_to_big_down_up);
        }
        binding.coinAnimView.setAnimation(scaleAnimation);
        scaleAnimation.start();
        binding.coinAnimView.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper; LiveData observers run on the main
        // thread, so hideCoinAnim runs there 2 seconds later.
        new Handler().postDelayed(this::hideCoinAnim, 2000);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Kuai Shou Listener 快手回调
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onPageEnter(KsContentPage.ContentItem item) {
        // With a limit of 6, entries one to six raise pageEnterCount to 6 and the seventh shows
        // the interstitial. Each later entry shows it again until the interstitial success
        // callback resets the count.
        if (pageEnterCount >= pageEnterLimit) {
            AdManager.getInstance().showInsertVideoAd(activity);
        } else {
            pageEnterCount++;
        }
        Logger.debug("快手视频回掉==onPageEnter==", item.toString());
    }

    @Override
    public void onPageLeave(KsContentPage.ContentItem item) {
        Logger.debug("快手视频回掉==onPageLeave==", item.toString());
    }

    @Override
    public void onPagePause(KsContentPage.ContentItem item) {
        Logger.debug("快手视频回掉==onPagePause==", item.toString());
    }

    @Override
    public void onPageResume(KsContentPage.ContentItem item) {
        Logger.debug("快手视频回掉==onPageResume==", item.toString());
    }

    @Override
    public void onVideoPlayCompleted(KsContentPage.ContentItem item) {
        Logger.debug("快手视频回掉==onVideoPlayCompleted==", item.toString());
        // Pause, completion and error stop the ring, while start and resume run it. `lastMessage`
        // is stored even outside state `codeBlocked`, so that entering `codeBlocked` later can pick the right action.
        lastMessage = timesGif;
        if (viewModel.errorCode.getValue() == null) return;
        if (viewModel.errorCode.getValue() == viewModel.codeBlocked) {
            handler.removeMessages(timesGif);
            handler.sendEmptyMessage(timesGif);
        }
    }

    @Override
    public void onVideoPlayError(KsContentPage.ContentItem item, int errorCode, int extra) {
        Logger.debug("快手视频回掉==onVideoPlayError==", item.toString());
        // Same as completion: records a stop signal and stops the ring only in codeBlocked.
        lastMessage = timesGif;
        if (viewModel.errorCode.getValue() == null) return;
        if (viewModel.errorCode.getValue() == viewModel.codeBlocked) {
            handler.removeMessages(timesGif);
            handler.sendEmptyMessage(timesGif);
        }
    }

    @Override
    public void onVideoPlayPaused(KsContentPage.ContentItem item) {
        Logger.debug("快手视频回掉==onVideoPlayPaused==", item.toString());
        // A pause records a stop signal too, so a later codeBlocked leaves the ring stopped.
        lastMessage = timesGif;
        if (viewModel.errorCode.getValue() == null) return;
        if (viewModel.errorCode.getValue() == viewModel.codeBlocked) {
            handler.removeMessages(timesGif);
            handler.sendEmptyMessage(timesGif);
        }
    }

    @Override
    public void onVideoPlayResume(KsContentPage.ContentItem item) {
        Logger.debug("快手视频回掉==onVideoPlayResume==", item.toString());
        // Start and resume record timesGifDelay and, in codeBlocked, resume the ring from its
        // saved progress.
        lastMessage = timesGifDelay;
        if (viewModel.errorCode.getValue() == null) return;
        if (viewModel.errorCode.getValue() == viewModel.codeBlocked) {
            handler.removeMessages(timesGifDelay);
            handler.sendEmptyMessage(timesGifDelay);
        }
    }

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem item) {
        Logger.debug("快手视频回掉==onVideoPlayStart==", item.toString());
        lastMessage = timesGifDelay;
        if (viewModel.errorCode.getValue() == null) return;
        if (viewModel.errorCode.getValue() == viewModel.codeBlocked) {
            handler.removeMessages(timesGifDelay);
            handler.sendEmptyMessage(timesGifDelay);
        }
    }


}
