/*
 * Drives a task and earning screen. `CalviRixModel` is created in `initToolbar`, and
 * `initArguments` observes its LiveData lists and flags, sending each one to its own adapter, to
 * the task dialog or to the bottom floating banner. Item taps read the tapped entity and route
 * through `GotoManager`, mostly by its `jumpData`. The task button loops an animation: its end
 * callback counts runs, and a delayed `WeakHandler` message restarts it. Scrolling animates the
 * record button and the floating banner out, and they come back when the scroll stops.
 */
package app.calvirix.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrilia.module_task.R;
import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.cyrilia.module_task.calvirix.CalviRixModel;
import com.landario.common_conmon.commomn_http.entity.TabHomeDoingListEntity;
import com.landario.common_conmon.common_router.GotoManager;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.BannerEntity;
import com.belnelin.common_dear.bean.TaskEntity;
import com.belnelin.common_dear.widget.ScrollNestScrollView;

import app.common.callback.DialogCallback;
import app.common.listener.FloatViewAnimator;
import app.common.dialog.BaseFragment;
import app.events.TitleEvent;
import app.ralsatia.ui.RalsaTiaDialog;
import app.ui.AnalyticsReporter;
import app.ui.ImageLoader;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.WeakHandler;
import task.binding.CalviRixBaseBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements `WeakHandler.MessageCallback` so the delayed restart message posted by
 * `scheduleFloatAd` arrives in `handleMsg`.
 */
public class CalviRixFragment extends BaseFragment<CalviRixBaseBinding> implements WeakHandler.MessageCallback {

    //动画播放次数计数
    public int tapCount;
    /**
     * Created in `initView`; it carries only message 1003, which restarts the task-button
     * animation.
     */
    public WeakHandler handler;
    /**
     * Assigned in `initToolbar`; `initArguments`, `initData2` and the click handlers all
     * dereference it, so they must run after that.
     */
    public CalviRixModel viewModel;

    /**
     * Built lazily by `showTaskDialog` and set back to null on dismiss, so the next non-empty task
     * list creates a fresh dialog.
     */
    public RalsaTiaDialog taskDialog;
    public CalviRixMultiAdapter sdkAdapter;
    public HotAdapter hotAdapter;
    /**
     * Null until the first non-empty `gunList` arrives; later lists replace its items instead of
     * creating a new adapter.
     */
    public GameBannerAdapter bannerAdapter;
    public RecommendAdapter recommendAdapter;
    public GameConfigAdapter configAdapter;

    //垂直轮播是否已启动，只启动一次
    public boolean listLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.frag_task_game;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the model that `initToolbar` registered as a lifecycle observer.
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void initToolbar() {
        // `ViewModelProvider(this)` scopes the model to this fragment, so repeated `get` calls
        // return the same instance.
        viewModel = new ViewModelProvider(this).get(CalviRixModel.class);
        binding.setModel(viewModel);
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.setLifecycleOwner(this);
        // `addObserver` needs a `LifecycleObserver`, so the model receives this fragment's
        // lifecycle events until `onDestroy` removes it.
        getLifecycle().addObserver(viewModel);
        viewModel.release();
    }

    @Override
    public void initArguments() {
        // `loadingLive` feeds `onRefreshChanged`, which only stops the pull-to-refresh spinner.
        // `refreshing` feeds `onLoadingChanged`, which shows or hides the loading view.
        viewModel.loadingLive.observe(this, this::onRefreshChanged);
        viewModel.refreshing.observe(this, this::onLoadingChanged);
        viewModel.sdkList.observe(this, this::updateSdkList);
        viewModel.doingList.observe(this, this::updateHotList);
        viewModel.gunList.observe(this, this::updateGameBanner);
        viewModel.taskList.observe(this, this::updateRecommendList);
        viewModel.earnList.observe(this, this::updateConfigList);
        viewModel.extraTasks.observe(this, this::onTaskListChanged);
        // `signedIn` decides whether the bottom floating banner gets its single entry or is
        // hidden.
        viewModel.signedIn.observe(this, this::updateFloatBanner);
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void bindView(View v, ViewGroup vg, Bundle b) {

    }

    @Override
    public void initData2() {
        viewModel.setRefreshMode(true);
    }

    @Override
    public void initView() {
        handler = new WeakHandler(this);
        // Banner height keeps a 375:180 width ratio with integer division; for example,
        // `screenWidth` 1080 gives 1080*180/375 = 518.
        ScreenUtils.setBannerSize(activity, binding.bannerLayout, screenWidth, screenWidth * 180 / 375);
        ScreenUtils.setStatusBarPadding(activity, binding.titleBar);

        sdkAdapter = new CalviRixMultiAdapter();
        binding.sdkList.setAdapter(sdkAdapter);
        sdkAdapter.setOnItemClickListener(this::onSdkItemClick);

        hotAdapter = new HotAdapter();
        binding.hotList.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this::onHotItemClick);

        recommendAdapter = new RecommendAdapter();
        binding.recommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);

        // Rows at adapter position 3 and later show the mask, so only the first three configs
        // appear unmasked.
        configAdapter = new GameConfigAdapter(3);
        binding.configList.setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(this::onConfigItemClick);

        // Starts the task-button animation loop; `scheduleFloatAd` decides whether the next run
        // plays at once or after a pause.
        showFloatAd();

        binding.scrollView.setOnScrollStatusListener(new ScrollNestScrollView.ScrollStatusListener() {
            @Override
            public void onScrollStart() {
                Logger.debug("开始滑动了", "11111");
                // Only views that are currently VISIBLE are animated away; a floating banner left
                // GONE by `updateFloatBanner` is not touched.
                if (binding.recordButton.getVisibility() == View.VISIBLE) {
                    FloatViewAnimator.getInstance().hideOnScroll(activity, binding.recordButton);

                }

                if (binding.floatBanner.getVisibility() == View.VISIBLE) {
                    FloatViewAnimator.getInstance().hideOnScroll(activity, binding.floatBanner);
                }
            }

            @Override
            public void onScrollStop() {
                Logger.debug("结束滑动了", "11111");

                // Visibility is checked again when the scroll stops, so only views still VISIBLE
                // are animated back.
                if (binding.recordButton.getVisibility() == View.VISIBLE) {
                    FloatViewAnimator.getInstance().showAfterScroll(activity, binding.recordButton);
                }

                if (binding.floatBanner.getVisibility() == View.VISIBLE) {
                    FloatViewAnimator.getInstance().showAfterScroll(activity, binding.floatBanner);
                }
            }
        });

        // Posted so the position is read after layout, when `getLocationInWindow` reports real
        // coordinates instead of zeros.
        binding.floatBanner.post(this::saveFloatPosition);
    }

    @Override
    public void initListener() {
        binding.sortButton.setOnClickListener(this::switchSortMode);
        binding.taskButton.setOnClickListener(this::openTaskDialog);
        binding.answerButton.setOnClickListener(this::openAnswerPage);
        binding.searchButton.setOnClickListener(this::openSearchPage);
        // `moreButton` and `moreEntry` open the same page with the same source tag.
        binding.moreButton.setOnClickListener(v -> GotoManager.getInstance().toTabSelectActivity("新页面即赚即提-更多"));
        binding.recordButton.setOnClickListener(this::onRecordButtonClick);
        binding.paymentRecordButton.setOnClickListener(v -> GotoManager.getInstance().toPaymentRecordActivity("新页面即赚即提-打款记录"));
        binding.moreEntry.setOnClickListener(v -> GotoManager.getInstance().toTabSelectActivity("新页面即赚即提-更多"));
    }

    /**
     * 切换浏览模式
     */
    private void switchSortMode(View v) {
        // Each tap moves `startPage` through 0, 1, 2 and back to 0, then reloads the hot list;
        // `updateHotList` turns the page into a rank offset of 0, 4 or 8.
        if (viewModel.startPage == 2) {
            viewModel.startPage = 0;
        } else {
            viewModel.startPage += 1;
        }
        viewModel.loadDoingList(true);
    }

    /**
     * 打开任务弹窗
     */
    private void openTaskDialog(View v) {
        GotoManager.getInstance().toTaskDialogActivity(activity);
    }

    /**
     * 打开答题赚钱
     */
    private void openAnswerPage(View v) {
        GotoManager.getInstance().toDouDouFunActivity(activity, "新页面即赚即提-答题");
    }

    /**
     * 打开搜索赚钱
     */
    private void openSearchPage(View v) {
        GotoManager.getInstance().toMoKuSDK(activity, "新页面即赚即提-搜索");
    }

    /**
     * 点击更多SDK
     */
    private void onSdkItemClick(BaseQuickAdapter adapter, View v, int position) {
        // A bad cast or an out-of-range position throws here, and the catch only prints it, so a
        // stale tap does nothing.
        try {
            MySDKEntity entity = (MySDKEntity) adapter.getData().get(position);
            if (entity == null) return;
            // Entities with blank `jumpData` are ignored.
            if (StringUtils.isNotBlank(entity.jumpData)) {
                GotoManager.getInstance().toJumpData(activity, entity.jumpData);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 正在赚钱
     */
    private void onHotItemClick(BaseQuickAdapter adapter, View v, int position) {
        try {
            TabHomeDoingListEntity entity = (TabHomeDoingListEntity) adapter.getData().get(position);
            if (entity == null) return;
            if (StringUtils.isNotBlank(entity.jumpData)) {
                GotoManager.getInstance().toJumpData(activity, entity.jumpData);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 任务推荐
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View v, int position) {
        try {
            TaskEntity taskDetail = (TaskEntity) adapter.getData().get(position);
            // Unlike the other lists, the whole task entity is handed to the detail page rather
            // than a jump string.
            if (taskDetail != null) {
                GotoManager.getInstance().toTaskDetail(activity, taskDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提现配置点击
     */
    private void onConfigItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            MyEarnAndWithdrawEntity entity = (MyEarnAndWithdrawEntity) adapter.getData().get(position);
            if (entity == null) return;
            if (StringUtils.isNotBlank(entity.jumpData)) {
                GotoManager.getInstance().toJumpData(activity, entity.jumpData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 浮动图标点击
     */
    private void onBannerClick(Object data, int position) {
        //悬浮条
        BannerEntity bannerEntity = (BannerEntity) data;
        // `updateFloatBanner` only ever builds entries with `localId` 1. Id 2 also records an
        // analytics event before opening its page, and any other id is ignored.
        switch (bannerEntity.localId) {
            case 1:
                GotoManager.getInstance().toNewCalmeMexActivity("我的--底部浮标");
                break;
            case 2://灯笼
                AnalyticsReporter.recordDailyEvent(activity, "um_lantern_my_click");
                GotoManager.getInstance().toLanternActivity("");
                break;
            default:
                break;
        }
    }

    /**
     * 我的记录点击，需先登录
     */
    private void onRecordButtonClick(View v) {
        // The fragment hands `openRecordPage` to `requireLogin` as the callback; the event path in
        // `getAfterJumpLoginEvent` passes `openRecordPageFromLogin` instead.
        BaseApplication.getInstance().requireLogin("新页面即赚即提-我的记录", this::openRecordPage);
    }

    private void openRecordPage() {
        // A non-empty result comes back through `extraTasks` and opens the task dialog via
        // `onTaskListChanged`.
        viewModel.loadExtraTasks();
    }

    private void openRecordPageFromLogin() {
        viewModel.loadExtraTasks();
    }

    /**
     * 每连续播放两次动画后，延迟一秒再继续播放
     */
    private void scheduleFloatAd() {
        // Runs as the end callback of each animation. Starting from 0: run 1 ends, the count
        // becomes 1 and the animation plays again at once; run 2 ends, 2 > 1, so the count resets
        // to 0 and message 1003 is posted for one second later. Runs therefore come in pairs
        // separated by a one-second pause.
        tapCount++;
        if (tapCount > 1) {
            tapCount = 0;
            // Removing any pending 1003 first keeps at most one delayed restart queued.
            handler.removeMessages(1003);
            handler.sendEmptyMessageDelayed(1003, 1000L);
        } else {
            showFloatAd();
        }
    }

    public final void showFloatAd() {
        // Passing `scheduleFloatAd` as the completion callback closes the loop.
        FloatViewAnimator.getInstance().startAnim(activity, binding.taskButton, this::scheduleFloatAd);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // 1003 is the only message this fragment posts; other codes are ignored.
            case 1003:
                showFloatAd();
                break;
            default:
                break;
        }
    }

    /**
     * 保存浮标位置
     */
    private void saveFloatPosition() {
        int[] location = new int[2];
        binding.floatBanner.getLocationInWindow(location);
        Logger.debug("lucy====floating=task", location[0] + ":" + location[1]);
        // Stores the banner's window position plus half of 80 dp on each axis. For example, x 900
        // at density 3 (80 dp = 240 px) stores 900 + 120 = 1020.
        ConfigPrefs.getInstance().putInt2("com.demoapp.ttqwsp_task_anim_x", location[0] + ScreenUtils.dpToPx(activity, 80) / 2);
        ConfigPrefs.getInstance().putInt2("com.demoapp.ttqwsp_task_anim_y", location[1] + ScreenUtils.dpToPx(activity, 80) / 2);
    }

    /**
     * 刷新状态变化
     */
    private void onRefreshChanged(Boolean value) {
        // Only `false` is acted on; `true` leaves the spinner as it is.
        if (!value) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    public void refreshData2() {
        // Guards calls that come before `initToolbar` has created the model.
        if (viewModel != null) {
            viewModel.loadSignInStatus();
        }
    }

    /**
     * 加载状态变化
     */
    private void onLoadingChanged(Boolean value) {
        if (value) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    //更新SDK列表
    private void updateSdkList(List list) {
        // Null or empty lists are skipped, so the adapter keeps its previous rows instead of
        // clearing. The other list updaters follow the same rule.
        if (list != null && list.size() > 0) {
            sdkAdapter.setNewInstance(list);
        }
    }

    private void updateHotList(List list) {
        if (list != null && list.size() > 0) {
            //刚开始从0 开始显示排名  sortMode==1  从4开始显示排名   sortMode==2  从8开始显示排名
            hotAdapter.setRankOffset(viewModel.startPage > 0 ? (viewModel.startPage * 4) : viewModel.startPage);
            hotAdapter.setNewInstance(list);
        }
    }

    private void updateGameBanner(List list) {
        if (list != null && list.size() > 0) {
            if (bannerAdapter == null) {
                bannerAdapter = new GameBannerAdapter(list);
                binding.gameBanner.setAdapter(bannerAdapter);
            } else {
                bannerAdapter.setItems(list);
            }

            // The first non-empty list starts the banner; later lists only swap items in the
            // banner that is already running.
            if (!listLoaded) {
                listLoaded = true;
                binding.gameBanner.start();
            }
        }
    }

    private void updateRecommendList(List list) {
        if (list != null && list.size() > 0) {
            recommendAdapter.setNewInstance(list);
        }
    }

    private void updateConfigList(List list) {
        if (list != null && list.size() > 0) {
            configAdapter.setNewInstance(list);
        }
    }

    //显示任务弹窗
    private void onTaskListChanged(List list) {
        if (list != null && list.size() > 0) {
            showTaskDialog(list);
        }
    }

    //更新底部浮标
    private void updateFloatBanner(Boolean value) {
        List<BannerEntity> bannerEntityList = new ArrayList<>();
        // Only `true` adds the single `localId` 1 entry; `false` leaves the list empty and the
        // banner is set GONE.
        if (value) {
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.img = R.mipmap.img_jiji_float_new;
            bannerEntity.localId = 1;
            bannerEntityList.add(bannerEntity);
        }
        if(bannerEntityList.size() > 0) {
            binding.floatBanner.setIndicator(new RoundLinesIndicator(activity));
            binding.floatBanner.setAdapter(new BannerImageAdapter<BannerEntity>(bannerEntityList) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
                    ImageLoader.loadResource(activity, data.img, holder.imageView);
                }
            }).start();
            binding.floatBanner.setOnBannerListener(this::onBannerClick);
            binding.floatBanner.setVisibility(View.VISIBLE);
        } else {
              binding.floatBanner.setVisibility(View.GONE);
        }

    }

    /**
     * 弹出任务
     */
    public final void showTaskDialog(List<TaskEntity> taskList) {
        // Null or empty lists return at once without creating a dialog.
        if (taskList == null || taskList.size() <= 0) return;
        // An existing, undismissed dialog is reused; its yes and no callbacks do nothing.
        if (taskDialog == null) {
            taskDialog = new RalsaTiaDialog(activity, new DialogCallback() {
                @Override
                public void callNo(Object object) {

                }

                @Override
                public void callYes(Object object) {

                }
            });
        }
        // The dialog is shown and filled only while the activity is neither finishing nor
        // destroyed and the dialog is not already showing. An already visible dialog keeps its
        // earlier tasks.
        if (!activity.isFinishing()) {
            if (!activity.isDestroyed()) {
                if (!taskDialog.isShowing()) {
                    taskDialog.show();
                    taskDialog.setTasks(taskList);
                }
            }
        }
        // The dismiss listener is set again on every call, including calls where nothing was
        // shown.
        taskDialog.setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // Dropping the reference makes the next `showTaskDialog` build a new dialog.
        taskDialog = null;
    }

    /**
     * Delivered on the main thread. Each tag text matches one of this screen's entry points and
     * replays its navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterJumpLoginEvent(TitleEvent titleEvent) {
        if (titleEvent != null) {
            if ("新页面即赚即提-答题".equals(titleEvent.text)) {
                // The answer tag opens the answer detail page rather than the page
                // `openAnswerPage` uses.
                GotoManager.getInstance().toModuleAnswerDetailActivity("新页面即赚即提-答题");
            } else if ("新页面即赚即提-搜索".equals(titleEvent.text)) {
                GotoManager.getInstance().toMoKuSDK(activity, "新页面即赚即提-搜索");
            } else if ("新页面即赚即提-更多".equals(titleEvent.text)) {
                GotoManager.getInstance().toTabSelectActivity("新页面即赚即提-更多");
            } else if ("新页面即赚即提-我的记录".equals(titleEvent.text)) {
                BaseApplication.getInstance().requireLogin("新页面即赚即提-我的记录", this::openRecordPageFromLogin);
            } else if ("新页面即赚即提-打款记录".equals(titleEvent.text)) {
                GotoManager.getInstance().toPaymentRecordActivity("新页面即赚即提-打款记录");
            }
        }
    }
}
