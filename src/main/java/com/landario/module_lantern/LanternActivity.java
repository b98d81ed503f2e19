/*
 * Shows the lantern event screen: a vertical ticker of users that advances one row every two
 * seconds, a column of lantern cards built from the server list, a guide dialog and a reward
 * claim. onCreate wires the views, registers this activity as the refresh listener's callback and
 * calls refreshAt(0), which fetches both the lanterns and the ticker users. Requests join the
 * shared CompositeDisposable, and the ticker Runnable runs on a main-thread Handler. onDestroy
 * removes that Runnable and disposes the requests.
 */
package com.landario.module_lantern;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.common_dear.bean.BaseEntity;
import com.landario.common_conmon.RichTextUtil;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_lantern.entity.LanternEntity;
import com.landario.module_lantern.entity.LanternPollEntity;

import java.util.List;

import app.common.callback.DialogCallback;
import app.util.ToastUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import lantern.LanternConstants;
import lantern.LanternPollAdapter;
import lantern.dialog.LanternConfirmDialog;
import lantern.dialog.LanternGuideDialog;
import lantern.network.LanternRepository;
import lantern.refresh.LanternRefreshListener;

/**
 * 88灯笼 (GotoManager.toLanternActivity): the ticker of users who lit a lantern, the lanterns and
 * whether each is lit, how to light the next one (LanternGuideDialog) and the reward for lighting
 * them all (LanternConfirmDialog). Pulling down reloads the lanterns and the ticker.
 */
public class LanternActivity extends AppCompatActivity implements LanternRefreshListener.RefreshCallback {
    /** The ticker moves on by one user this often (ms). */
    public static final long POLL_INTERVAL = 2000;
    /** Lantern images by index, unlit and lit, in the order of LanternGuideDialog. */
    public static final int[] UNLIT = {R.mipmap.img_denglong_jian_a, R.mipmap.img_denglong_hao_a,
            R.mipmap.img_denglong_ru_a, R.mipmap.img_denglong_fa_a};
    public static final int[] LIT = {R.mipmap.img_denglong_jian_b, R.mipmap.img_denglong_hao_b,
            R.mipmap.img_denglong_ru_b, R.mipmap.img_denglong_fa_b};

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView pollRecycler;
    public LanternPollAdapter pollAdapter;
    public LinearLayout lanternLayout;
    public LanternEntity lanternEntity;
    /**
     * The row the ticker last scrolled to; rollPoll adds one before each scroll.
     */
    public int pollPosition;

    /**
     * Scrolls one row further and reposts itself, so after one post it repeats every POLL_INTERVAL
     * until it is removed from the handler.
     */
    public final Runnable rollPoll = new Runnable() {
        @Override
        public void run() {
            pollPosition++;
            pollRecycler.smoothScrollToPosition(pollPosition);
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lantern);
        findViewById(R.id.iv_lantern_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.srl_lantern);
        refreshLayout.setOnRefreshListener(new LanternRefreshListener(this, 0));
        lanternLayout = findViewById(R.id.ll_lantern_list);
        pollRecycler = findViewById(R.id.rv_lantern_poll);
        pollRecycler.setLayoutManager(new LinearLayoutManager(this));
        pollAdapter = new LanternPollAdapter(this);
        pollRecycler.setAdapter(pollAdapter);
        findViewById(R.id.tv_lantern_guide).setOnClickListener(v -> showGuide());
        findViewById(R.id.tv_lantern_claim).setOnClickListener(v -> getLanternReward());
        refreshAt(0);
    }

    /**
     * The position argument is unused: every call reloads both the lanterns and the ticker.
     */
    @Override
    public void refreshAt(int position) {
        loadLanterns();
        loadPolls();
    }

    public void loadLanterns() {
        LanternRepository.getInstance().getLanternList(new BaseObserver<LanternEntity>(disposables) {
            @Override
            public void onSuccess(LanternEntity entity, String msg) {
                // Kept for showGuide, which hands it to the guide dialog; it stays null until the
                // first successful load.
                lanternEntity = entity;
                showLanterns(entity);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                // The pull spinner is stopped here rather than in onSuccess or onFailed, so one
                // place resets it.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void showLanterns(LanternEntity entity) {
        // Old cards are removed first, so a reload replaces the column, and a null entity or list
        // leaves it empty.
        lanternLayout.removeAllViews();
        if (entity == null || entity.getLanternList() == null) {
            return;
        }
        List<LanternEntity.Lantern> list = entity.getLanternList();
        for (int i = 0; i < list.size(); i++) {
            LanternEntity.Lantern lantern = list.get(i);
            View item = LayoutInflater.from(this).inflate(R.layout.item_lantern, lanternLayout, false);
            // Status 1 means lit; any other value shows the unlit image and text. The image pair
            // is chosen by list position modulo 4, so position 5 reuses the second pair (5 % 4 =
            // 1); sort is not consulted.
            boolean lit = lantern.getStatus() == 1;
            ((ImageView) item.findViewById(R.id.img_lantern_item)).setImageResource(lit ? LIT[i % LIT.length] : UNLIT[i % UNLIT.length]);
            ((TextView) item.findViewById(R.id.tv_lantern_item_title)).setText(lantern.getTitle());
            // The subtitle goes through RichTextUtil.fromHtml, so it is rendered as HTML.
            RichTextUtil.fromHtml(this, item.findViewById(R.id.tv_lantern_item_describe), lantern.getSubDescribe());
            ((TextView) item.findViewById(R.id.tv_lantern_item_status)).setText(lit ? R.string.lantern_lit : R.string.lantern_unlit);
            lanternLayout.addView(item);
        }
    }

    /** The ticker shows at most LanternConstants.DEFAULT_SIZE users and rolls while it has any. */
    public void loadPolls() {
        LanternRepository.getInstance().getLanternUserList(new BaseObserver<List<LanternPollEntity>>(disposables) {
            @Override
            public void onSuccess(List<LanternPollEntity> list, String msg) {
                // A null list leaves the current ticker rows and their rolling as they were.
                if (list == null) {
                    return;
                }
                // Caps the rows at DEFAULT_SIZE by passing a subList view of the first entries; a
                // shorter list is passed whole.
                pollAdapter.updatePolls(list.size() > LanternConstants.DEFAULT_SIZE ? list.subList(0, LanternConstants.DEFAULT_SIZE) : list);
                // Any pending tick is removed before the new post, so repeated loads never run two
                // rolling loops at once.
                handler.removeCallbacks(rollPoll);
                if (!list.isEmpty()) {
                    handler.postDelayed(rollPoll, POLL_INTERVAL);
                }
            }

            // Failures are silent, and the previous rows keep rolling.
            @Override
            public void onFailed(String msg, int code) {
            }
        });
    }

    public void showGuide() {
        new LanternGuideDialog(this, lanternEntity, new DialogCallback() {
            @Override
            public void callYes(Object object) {
            }

            @Override
            public void callNo(Object object) {
            }
        }).show();
    }

    /** The server pays once every lantern is lit; otherwise its message says what is missing. */
    public void getLanternReward() {
        LanternRepository.getInstance().getLanternReward(new BaseObserver<BaseEntity>(disposables) {
            @Override
            public void onSuccess(BaseEntity data, String msg) {
                ToastUtils.showShortToast(msg);
                // Skips the dialog when the response arrives while the activity is closing.
                if (!isFinishing()) {
                    new LanternConfirmDialog(LanternActivity.this, new DialogCallback() {
                        @Override
                        public void callYes(Object object) {
                            // Confirming the dialog reloads the lanterns and the ticker so that
                            // the lit states shown are current.
                            refreshAt(0);
                        }

                        @Override
                        public void callNo(Object object) {
                        }
                    }).show();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the tick stops the ticker from scrolling a destroyed view; dispose rather than
        // clear means any request added later is disposed at once.
        handler.removeCallbacks(rollPoll);
        disposables.dispose();
    }
}
