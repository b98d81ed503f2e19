/*
 * Shows a bottom-end dialog listing TaskEntity rows in a TaskMyAdapter. Tapping a row opens that
 * task's detail screen and closes the dialog, and each of the four buttons only dismisses it.
 * setTasks uses the adapter that initRecycler creates, so it needs initUI to have run first;
 * RalsaTiaFragment calls setTasks right after show().
 */
package app.ralsatia.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landario.common_conmon.common_router.GotoManager;
import com.belnelin.common_dear.bean.TaskEntity;

import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;
import task.binding.TaskDialogBinding;

import java.util.List;

public class RalsaTiaDialog extends BaseDialog<TaskDialogBinding> {

    public TaskMyAdapter taskAdapter;

    public RalsaTiaDialog(Activity context, DialogCallback callback) {
        super(context, Gravity.BOTTOM | Gravity.END, true, true, true, callback);
    }

    /**
     * Looks the row up by position in the adapter's own data. A null entry skips navigation, but
     * the dialog is still dismissed.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        TaskEntity taskEntity = taskAdapter.getData().get(i);
        if (taskEntity != null) {
            GotoManager.getInstance().toTaskDetail((Activity) mActivity, taskEntity);
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    public final void initRecycler() {
        taskAdapter = new TaskMyAdapter();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recycler.setAdapter(taskAdapter);
    }

    /**
     * Null or empty input returns early and leaves any earlier list in place. The click listener
     * is attached here rather than in initRecycler, so rows only become clickable once a non-empty
     * list has arrived.
     */
    public void setTasks(List<TaskEntity> taskEntities) {
        if (taskEntities == null || taskEntities.size() <= 0) {
            return;
        }
        taskAdapter.setList(taskEntities);
        taskAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void getLayout() {
        mBinding = TaskDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams p) {
        // Only the window width is set here: 320dp converted to pixels for this activity.
        p.width = ScreenUtils.dipToPx(mActivity, 320.0F);
    }

    @Override
    public void initListen() {
        mBinding.closeButton.setOnClickListener(this::onCloseClick);
        mBinding.cancelButton.setOnClickListener(this::onCancelClick);
        mBinding.confirmButton.setOnClickListener(this::onConfirmClick);
        mBinding.dismissButton.setOnClickListener(this::onDismissClick);
    }

    @Override
    public void initUI() {
        // The content view keeps a 290:480 ratio. If 290dp is 870px, the height is 870 * 480 / 290
        // = 1440px, and integer division drops any remainder.
        int width = ScreenUtils.dipToPx(mActivity, 290.0F);
        ScreenUtils.setViewSize((Activity) mActivity, mBinding.contentView, width, width * 480 / 290);
        initRecycler();
    }
}
