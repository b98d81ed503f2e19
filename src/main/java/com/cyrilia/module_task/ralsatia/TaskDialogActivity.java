/*
 * A page with no layout of its own. It fetches the recommended CPL tasks and shows them in
 * RalsaTiaDialog. Dismissing the dialog closes the page, and the page also closes when the list is
 * empty or the request fails. onDestroy disposes the request and dismisses a dialog that is still
 * open.
 */
package com.cyrilia.module_task.ralsatia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.belnelin.common_dear.bean.TaskEntity;
import com.landario.common_conmon.common_router.GotoManager;

import java.util.List;

import app.common.callback.DialogCallback;
import app.ralsatia.ui.RalsaTiaDialog;
import app.util.ToastUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import task.network.TaskRepository;

/**
 * The recommended-task pop-up (GotoManager.toTaskDialogActivity): a see-through page that shows
 * the recommended CPL tasks (serviceType 1) in the task dialog and closes with it.
 */
public class TaskDialogActivity extends AppCompatActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public RalsaTiaDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts in onCreate, so each new instance of the page fetches the list again.
        TaskRepository.getInstance().fetchRalsaTiaList(1, new BaseObserver<List<TaskEntity>>(disposables) {
            @Override
            public void onSuccess(List<TaskEntity> tasks, String msg) {
                // An empty answer, or a page already closing, shows no dialog; the page finishes.
                if (tasks == null || tasks.isEmpty() || isFinishing()) {
                    finish();
                    return;
                }
                // The callback shared through GotoManager handles the dialog's buttons. When none
                // is set, a callback that does nothing is used, so the dialog never gets null.
                DialogCallback callback = GotoManager.getInstance().taskDialogCallback;
                dialog = new RalsaTiaDialog(TaskDialogActivity.this, callback != null ? callback : new DialogCallback() {
                    @Override
                    public void callYes(Object object) {
                    }

                    @Override
                    public void callNo(Object object) {
                    }
                });
                // The listener is attached before show(), so any dismissal, including one from
                // onDestroy, also finishes the page.
                dialog.setOnDismissListener(d -> finish());
                dialog.show();
                // The tasks are handed to the dialog after it is shown.
                dialog.setTasks(tasks);
            }

            @Override
            public void onFailed(String msg, int code) {
                // On failure the server's message is shown and the page closes without a dialog.
                ToastUtils.showShortToast(msg);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes what was added to disposables, which the request's observer was given, so a
        // late answer does not create a dialog on a destroyed page.
        disposables.dispose();
        // A dialog still open when its page is destroyed would leak its window, so it is dismissed
        // here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
