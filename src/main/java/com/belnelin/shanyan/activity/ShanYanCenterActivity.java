/*
 * Reads the page tag, the error description and the code from the starting intent, and shows the
 * code and description in tv_error_msg. The retry button builds a ShanYanLoginHelper on first use;
 * when its callback fires, the page posts the stored page tag through EventPoster and closes. The
 * help link opens the help page, and onDestroy disposes of all work added to the shared
 * CompositeDisposable.
 */
package com.belnelin.shanyan.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belnelin.shanyan.R;
import com.landario.common_conmon.common_router.GotoManager;

import app.events.EventPoster;
import app.login.ShanYanLoginHelper;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 闪验中间页面: shows why the one-tap sign-in failed and lets the user try it again. A success posts
 * the tag of the page that started the sign-in (LabelEvent), so that page can go on, and closes.
 */
public class ShanYanCenterActivity extends AppCompatActivity {
    /**
     * Handed to the login helper, so onDestroy can cancel its pending work.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ShanYanLoginHelper shanyanHelper;
    private String pageTag;
    private TextView tvErrorMsg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shanyan_kefu_layout);
        tvErrorMsg = findViewById(R.id.tv_error_msg);
        // Kept in a field because the login callback posts it later, after the intent read is long
        // past.
        pageTag = getIntent().getStringExtra("pageTag");
        // A missing code extra shows as 0.
        showShanYanError(pageTag, getIntent().getStringExtra("innerDesc"), getIntent().getIntExtra("code", 0));
        findViewById(R.id.ll_open).setOnClickListener(v -> {
            if (shanyanHelper == null) {
                // Built on the first tap only and reused for later retries.
                shanyanHelper = new ShanYanLoginHelper(this, "闪验中间页面", disposables);
            }
            // The callback ignores its code, message and tag arguments; it always posts the stored
            // pageTag, which may be null if the intent had none.
            shanyanHelper.startLogin((code, msg, tag) -> {
                EventPoster.getInstance().postLabel(pageTag);
                finish();
            });
        });
        findViewById(R.id.tv_kefu).setOnClickListener(v -> GotoManager.getInstance().toHelpActivity());
    }

    public void showShanYanError(String pageTag, String innerDesc, int code) {
        // With code 1022 and a null innerDesc the text reads "错误码1022，", with nothing after the
        // comma.
        tvErrorMsg.setText("错误码" + code + "，" + (innerDesc == null ? "" : innerDesc));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super so that login work still running when the page closes is cancelled.
        disposables.dispose();
    }
}
