/*
 * Lists the task SDK entries of the middle task module in a RecyclerView and opens the tapped one.
 * onCreate sets up the title, the back button and the list, then asks TaskRepository for module
 * type 7. The reply is copied field by field into GalvoZaEntity items, which replace the adapter's
 * list, and the empty text shows when there are none. Tapping an item hands its jumpData to
 * GotoManager.
 */
package galvoza;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.module_task.entity.MySDKEntity;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_sdk_task_wall.GalvoZaEntity;
import com.landario.module_sdk_task_wall.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import task.network.TaskRepository;

/**
 * The task wall (GotoManager.toGalvoZaActivity): every task SDK of the middle module (dataType 7),
 * each opened through its jumpData.
 */
public class GalvoZaActivity extends AppCompatActivity {
    /**
     * Passed to the request's BaseObserver and disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public GalvoZaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.game_more);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recycler = findViewById(R.id.rv_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GalvoZaAdapter();
        recycler.setAdapter(adapter);
        // The position indexes the adapter's current data, so a click reads the item as set by the
        // latest setList.
        adapter.setOnItemClickListener((a, view, position) ->
                GotoManager.getInstance().toJumpData(this, adapter.getData().get(position).jumpData));
        TaskRepository.getInstance().fetchMiddleTaskModule(7, new BaseObserver<List<MySDKEntity>>(disposables) {
            @Override
            public void onSuccess(List<MySDKEntity> data, String msg) {
                // A null reply yields an empty list, which still goes to setList and shows
                // tv_empty.
                List<GalvoZaEntity> list = new ArrayList<>();
                if (data != null) {
                    for (MySDKEntity sdk : data) {
                        GalvoZaEntity entity = new GalvoZaEntity();
                        entity.id = sdk.getId();
                        entity.title = sdk.getTitle();
                        entity.comment = sdk.getComment();
                        entity.logo = sdk.getLogo();
                        entity.jumpData = sdk.jumpData;
                        list.add(entity);
                    }
                }
                // Shown for an empty result and hidden otherwise, so a later non-empty reply hides
                // it again.
                findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setList(list);
            }

            @Override
            public void onFailed(String msg, int code) {
                // On failure only the message is shown; the list and tv_empty are left unchanged.
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite disposes everything already added to it, and anything added
        // afterwards is disposed at once.
        disposables.dispose();
    }
}
