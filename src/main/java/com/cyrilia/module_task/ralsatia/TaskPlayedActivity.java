/*
 * Lists the tasks the user has started but not finished in a 4-column grid, from one request for
 * page 1 of up to PAGE_SIZE entries. tv_empty shows when the answer holds no tasks. A tap hands
 * the tapped task's jumpData to GotoManager. The request is disposed with the page.
 */
package com.cyrilia.module_task.ralsatia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.module_task.R;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.belnelin.common_dear.bean.TaskNotDoneEntity;

import app.ralsatia.ui.TaskPlayedAdapter;
import app.util.ToastUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import task.network.TaskRepository;

/**
 * Every task the user started and has not finished (GotoManager.toTaskPlayedActivity); a tap
 * opens the task's jump target.
 */
public class TaskPlayedActivity extends AppCompatActivity {
    /**
     * Only page 1 is requested and no further pages are loaded, so at most this many tasks are
     * shown.
     */
    public static final int PAGE_SIZE = 100;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public TaskPlayedAdapter adapter;
    public TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.cpl_played);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyText = findViewById(R.id.tv_empty);
        RecyclerView recycler = findViewById(R.id.rv_list);
        // Four columns per row; TaskPlayedAdapter supplies each cell.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new TaskPlayedAdapter();
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the adapter's current list, which is the list set in onSuccess.
            TaskNotDoneEntity entity = adapter.getData().get(position);
            GotoManager.getInstance().toJumpData(this, entity.jumpData);
        });
        // Page 1, size PAGE_SIZE; the observer is added to disposables, which onDestroy disposes.
        TaskRepository.getInstance().fetchUnDoingAds(1, PAGE_SIZE, new BaseObserver<TaskPlayedListEntity>(disposables) {
            @Override
            public void onSuccess(TaskPlayedListEntity data, String msg) {
                // A null answer, a null list and an empty list all count as empty: tv_empty is
                // shown and the adapter keeps its earlier contents.
                boolean empty = data == null || data.list == null || data.list.isEmpty();
                emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (!empty) {
                    adapter.setList(data.list);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // On failure only a toast appears; tv_empty keeps the visibility the layout gives
                // it.
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
