/*
 * Drives a task screen with three lists fed by RalsaTiaViewModel LiveData: a category column, a
 * horizontal row of played tasks, and a vertical task list linked to the category column in both
 * directions. Tapping a category scrolls the task list to that category's first task. A user
 * scroll that settles selects the category of the first visible task through a delayed handler
 * message. Loading extra tasks, from the record button or a matching TitleEvent, ends in extraList
 * and shows RalsaTiaDialog.
 */
package app.ralsatia.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrilia.module_task.R;
import com.cyrilia.module_task.ralsatia.TaskCateEntity;
import com.cyrilia.module_task.ralsatia.RalsaTiaViewModel;
import com.landario.common_conmon.common_router.GotoManager;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.TaskEntity;
import com.belnelin.common_dear.bean.TaskNotDoneEntity;
import com.belnelin.common_dear.widget.LinkageLayoutManager;

import app.common.dialog.BaseFragment;
import app.ui.binding.ErrorItemBinding;
import app.common.callback.DialogCallback;
import app.events.TitleEvent;
import app.ui.ViewInflater;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.WeakHandler;
import task.binding.RalsaTiaBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RalsaTiaFragment extends BaseFragment<RalsaTiaBinding> implements WeakHandler.MessageCallback {

    public WeakHandler handler;
    /**
     * Becomes true once the task list moves by a non-zero dy, and the idle listener only resyncs
     * the category column while it is set. A category tap clears it so that its own jump is not
     * overridden.
     */
    public boolean shouldUpdateLeft;
    public LinkageLayoutManager layoutManager;
    public TaskCateAdapter cateAdapter;
    public TaskPlayedAdapter playedAdapter;
    public TaskMyAdapter myAdapter;
    public RalsaTiaViewModel viewModel;
    public RalsaTiaDialog dialog;

    /**
     * Starts loading with setRefreshMode(false); the error view's retry passes true instead.
     */
    @Override
    public void initData2() {
        viewModel.setRefreshMode(false);
    }

    @Override
    public void refreshData() {

    }

    /**
     * Searches linearly for the first task whose typeId matches and puts that row at the top. With
     * typeIds [3, 3, 5, 7] and typeId 5 it scrolls to index 2. When nothing matches, or the list
     * is empty, offertype stays 0 and the list goes to the top.
     */
    public final void scrollToType(int typeId) {
        if (viewModel.taskList.getValue() == null) {
            return;
        }
        int offertype = 0;
        for (int i = 0; i < viewModel.taskList.getValue().size(); i++) {
            if (viewModel.taskList.getValue().get(i).typeId == typeId) {
                offertype = i;
                break;
            }
        }
        layoutManager.scrollToPositionWithOffset(offertype, 0);
    }

    /**
     * Each adapter's click listener is bound once here. The vertical list uses
     * LinkageLayoutManager, whose positions scrollToType and handleMsg work with.
     */
    public final void initAdapters() {
        cateAdapter = new TaskCateAdapter();
        binding.categoryList.setLayoutManager(new LinearLayoutManager(activity));
        binding.categoryList.setAdapter(cateAdapter);
        cateAdapter.setOnItemClickListener(this::onCateItemClick);
        playedAdapter = new TaskPlayedAdapter();
        binding.playedRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.playedRecycler.setAdapter(playedAdapter);
        playedAdapter.setOnItemClickListener(this::onPlayedItemClick);
        myAdapter = new TaskMyAdapter();
        layoutManager = new LinkageLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.listRecycler.setLayoutManager(layoutManager);
        binding.listRecycler.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this::onMyItemClick);
    }

    /**
     * Runs on the main thread and maps a TitleEvent's text to one action; text matching none of
     * the seven labels is ignored. Six of those labels are also the strings this class's click
     * handlers pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterJumpLoginEvent(TitleEvent event) {
        if (event != null) {
            if ("游戏-目录-更多".equals(event.text)) {
                GotoManager.getInstance().toGalvoZaActivity("游戏-目录-更多");
            } else if ("游戏-目录-打款记录".equals(event.text)) {
                GotoManager.getInstance().toPaymentRecordActivity("游戏-目录-打款记录");
            } else if ("游戏-我的记录".equals(event.text)) {
                // Has the same effect as loadMyRecords: the result arrives through extraList and
                // opens the dialog.
                viewModel.loadExtraTasks();
            } else if ("游戏-推荐任务".equals(event.text)) {
                GotoManager.getInstance().toTaskDialogActivity(activity);
            } else if ("游戏-本期上期-查看更多".equals(event.text)) {
                GotoManager.getInstance().toTaskPlayedActivity("游戏-本期上期-查看更多");
            } else if ("游戏-蘑菇".equals(event.text)) {
                GotoManager.getInstance().toMoKuSDK(activity, "游戏-蘑菇");
            } else if ("游戏-答题".equals(event.text)) {
                GotoManager.getInstance().toDouDouFunActivity(activity, "游戏-答题");
            }
        }
    }

    /**
     * Only message 0 is handled; it is posted 100 ms after a user scroll settles.
     * findFirstVisibleItemPosition returns -1 for an empty list, which skips the update. The
     * position must also fall inside taskList, because the adapter keeps old rows when taskList
     * turns empty.
     */
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 0) {
            // Select the category of the first visible task in the list
            int firstcompletelyVisiblepostion = layoutManager.findFirstVisibleItemPosition();
            if (firstcompletelyVisiblepostion > -1) {
                if (viewModel.taskList.getValue() == null || viewModel.categoryList.getValue() == null) {
                    return;
                }
                if (viewModel.taskList.getValue().size() > firstcompletelyVisiblepostion) {
                    TaskEntity entity = viewModel.taskList.getValue().get(firstcompletelyVisiblepostion);
                    viewModel.selectedCategoryId.setValue(entity.typeId);
                    // Selects only the categories whose typeId equals the visible task's. It then
                    // sets the same list object again so that LiveData notifies updateCateList.
                    for (int i = 0; i < viewModel.categoryList.getValue().size(); i++) {
                        viewModel.categoryList.getValue().get(i).isSelect = viewModel.categoryList.getValue().get(i).typeId == entity.typeId;
                        viewModel.categoryList.setValue(viewModel.categoryList.getValue());
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.answerLayout.setOnClickListener(this::onQuizClick);
        binding.historyButton.setOnClickListener(this::onRecordClick);
        // Debounces category syncing: each idle state after a user scroll cancels any pending
        // message 0 and posts a new one 100 ms later, so only the last settle reaches handleMsg.
        binding.listRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shouldUpdateLeft) {
                    Logger.debug("mShouldUpdateLeft滑动停止了", "====" + newState);
                    if (myAdapter != null && myAdapter.getData().size() > 0) {
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 100);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement marks this scroll as one that should update the category
                // column.
                if (dy != 0) {
                    Logger.debug("mShouldUpdateLeft滑动位置过了", "====滑动位置过了");
                    shouldUpdateLeft = true;
                }
            }
        });
        binding.mogulLayout.setOnClickListener(this::onMokuClick);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // The scroll listener posts to this handler, so the handler has to exist before any scroll
        // happens.
        handler = new WeakHandler(this);
        initAdapters();
        binding.playedRecycler.setOnTouchListener(this::onPlayedTouch);
        // Pins the history button to the bottom-end corner, 80dp above the bottom edge, and
        // replaces whatever layout params it had before.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ScreenUtils.dpToPx(activity, 80);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        binding.historyButton.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_cpl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver from initToolbar, so the view model no longer receives this
        // fragment's lifecycle events.
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void initArguments() {
        // Each LiveData is observed with this fragment as the owner, so callbacks stop while the
        // fragment is inactive and after it is destroyed.
        viewModel.loadingLive.observe(this, this::hideRefresh);
        viewModel.refreshing.observe(this, this::onLoadingChanged);
        viewModel.categoryList.observe(this, this::updateCateList);
        viewModel.taskList.observe(this, this::updateMyList);
        viewModel.loadState.observe(this, this::updateEmptyView);
        viewModel.playedList.observe(this, this::updatePlayedList);
        viewModel.extraList.observe(this, this::onDialogListChanged);
    }

    @Override
    public void initToolbar() {
        // Creates the view model shared with the data-binding layout and registers it as a
        // lifecycle observer. initArguments, initData2 and the handlers all read viewModel, so
        // they need this to have run.
        viewModel = new ViewModelProvider(this).get(RalsaTiaViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.release();
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    private void onQuizClick(View view) {
        GotoManager.getInstance().toDouDouFunActivity(activity, "游戏-答题");
    }

    /**
     * Passes loadMyRecords to BaseApplication.requireLogin with the same label that
     * getAfterJumpLoginEvent matches.
     */
    private void onRecordClick(View view) {
        BaseApplication.getInstance().requireLogin("游戏-我的记录", this::loadMyRecords);
    }

    private void onMokuClick(View view) {
        GotoManager.getInstance().toMoKuSDK(activity, "游戏-蘑菇");
    }

    /**
     * Only a false value stops the pull-to-refresh spinner; true leaves it as it is.
     */
    private void hideRefresh(Boolean loading) {
        if (!loading) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Null or empty lists are ignored, so the adapter keeps showing the previous categories.
     */
    private void updateCateList(List<TaskCateEntity> tasks) {
        if (tasks != null && tasks.size() > 0) {
            cateAdapter.setList(tasks);
        }
    }

    /**
     * Same rule as updateCateList: an empty or null list keeps the old task rows.
     */
    private void updateMyList(List<TaskEntity> tasks) {
        if (tasks != null && tasks.size() > 0) {
            myAdapter.setList(tasks);
        }
    }

    private void updateEmptyView(Integer loadState) {
        // -1 shows an error view whose retry calls setRefreshMode(true). 0 shows the empty view. Any
        // other value removes the empty view.
        switch (loadState) {
            case -1:
                ErrorItemBinding errorItemBinding = ViewInflater.getInstance().inflateErrorView(activity);
                errorItemBinding.setOnRetryClickListener(this::onEmptyRetry);
                myAdapter.setEmptyView(errorItemBinding.getRoot());
                break;
            case 0:
                myAdapter.setEmptyView(ViewInflater.getInstance().inflateNothingView(activity).getRoot());
                break;
            default:
                myAdapter.removeEmptyView();
                break;
        }
    }

    /**
     * Unlike the other list observers, an empty or null list hides the whole played row instead of
     * keeping the old items.
     */
    private void updatePlayedList(List<TaskNotDoneEntity> tasks) {
        if (tasks != null && tasks.size() > 0) {
            playedAdapter.setList(tasks);
            binding.playedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.playedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty extra list opens the dialog; an empty one shows nothing.
     */
    private void onDialogListChanged(List<TaskEntity> tasks) {
        if (tasks != null && tasks.size() > 0) {
            showTaskDialog(tasks);
        }
    }

    /**
     * Turns pull-to-refresh off while a finger is down or moving on the horizontal played list and
     * back on when it lifts, so sideways drags there are not taken as refresh gestures. Returning
     * false lets the RecyclerView still handle the touch.
     */
    private boolean onPlayedTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.refreshLayout.setEnabled(true);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            binding.refreshLayout.setEnabled(false);
        }
        return false;
    }

    /**
     * typeId 0 and -1 open other screens and leave the selection alone. Any other category clears
     * every isSelect flag, selects position i, notifies observers by setting the list again,
     * clears shouldUpdateLeft and scrolls the task list to that category.
     */
    private void onCateItemClick(BaseQuickAdapter adapter, View view, int i) {
        TaskCateEntity taskCateEntity = cateAdapter.getData().get(i);
        if (taskCateEntity == null) {
            return;
        }
        if (taskCateEntity.typeId == 0) {
            GotoManager.getInstance().toGalvoZaActivity("游戏-目录-更多");
        } else if (taskCateEntity.typeId == -1) {
            GotoManager.getInstance().toPaymentRecordActivity("游戏-目录-打款记录");
        } else {
            if (viewModel.categoryList.getValue() == null) {
                return;
            }
            viewModel.selectedCategoryId.setValue(taskCateEntity.typeId);
            for (BaseEntity baseEntity : viewModel.categoryList.getValue()) {
                baseEntity.isSelect = false;
            }
            viewModel.categoryList.getValue().get(i).isSelect = true;
            viewModel.categoryList.setValue(viewModel.categoryList.getValue());
            shouldUpdateLeft = false;
            scrollToType(taskCateEntity.typeId);
        }
    }

    private void loadMyRecords() {
        viewModel.loadExtraTasks();
    }

    private void onEmptyRetry(View view) {
        viewModel.setRefreshMode(true);
    }

    /**
     * Reuses the one dialog instance while it exists, and the dismiss listener clears the field so
     * the next call builds a fresh dialog. Nothing is shown while the activity is finishing or
     * destroyed, or while the dialog is already visible. setTasks is called after show().
     */
    public final void showTaskDialog(List<TaskEntity> tasks) {
        if (tasks == null || tasks.size() <= 0) {
            return;
        }
        if (dialog == null) {
            dialog = new RalsaTiaDialog(activity, new DialogCallback() {
                @Override
                public void callYes(Object o) {
                }

                @Override
                public void callNo(Object o) {
                }
            });
        }
        if (!activity.isFinishing() && !activity.isDestroyed() && !dialog.isShowing()) {
            dialog.show();
            dialog.setTasks(tasks);
        }
        dialog.setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        this.dialog = null;
    }

    /**
     * The viewType 46 tile opens the full played-task screen; any other tile follows its own
     * jumpData.
     */
    private void onPlayedItemClick(BaseQuickAdapter adapter, View view, int i) {
        TaskNotDoneEntity entity = playedAdapter.getData().get(i);
        if (entity == null) {
            return;
        }
        if (entity.viewType == 46) {
            GotoManager.getInstance().toTaskPlayedActivity("游戏-本期上期-查看更多");
        } else {
            GotoManager.getInstance().toJumpData(activity, entity.jumpData);
        }

    }

    /**
     * Opens the detail screen for the tapped task; a null entry is ignored.
     */
    private void onMyItemClick(BaseQuickAdapter adapter, View view, int i) {
        TaskEntity taskEntity = myAdapter.getData().get(i);
        if (taskEntity == null) {
            return;
        }
        GotoManager.getInstance().toTaskDetail(activity, taskEntity);
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {
    }
}
