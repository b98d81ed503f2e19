// Stand-in for the ddfun task SDK's daily sign page (outside code): a plain page that the app's
// app.sign classes drive — the sign-in state, one box per day, and the sign-in button that opens
// today's box.
package com.ddfun.sdk.daily_sign;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sdk.core.common.AppHelper;
import app.sign.BoxTipClickListener;
import app.sign.DailySignPresenter;
import app.sign.SignInClickListener;

public class DailySignActivity extends Activity {
    public DailySignPresenter presenter;
    public ProgressBar loading;
    public TextView infoText;
    public TextView signButton;
    public LinearLayout boxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.init(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        loading = new ProgressBar(this);
        infoText = new TextView(this);
        boxLayout = new LinearLayout(this);
        signButton = new TextView(this);
        signButton.setText("签到");
        signButton.setOnClickListener(new SignInClickListener(this));
        root.addView(loading);
        root.addView(infoText);
        root.addView(boxLayout);
        root.addView(signButton);
        setContentView(root);

        presenter = new DailySignPresenter(this);
        presenter.refresh(true);
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public void showSignInfo(DailySignModel.SignInfo info) {
        infoText.setText("已签到" + info.signedDays + "天");
        signButton.setEnabled(!info.signedToday);
        boxLayout.removeAllViews();
        for (DailySignBoxBean box : info.boxes) {
            TextView view = new TextView(this);
            view.setText(box.opened ? "已开" : "第" + box.day + "天");
            view.setPadding(12, 12, 12, 12);
            if (box.opened) {
                view.setOnClickListener(null);
            } else if (box.complete_amount < box.require_amount) {
                view.setOnClickListener(new BoxTipClickListener(this, box));
            } else {
                view.setOnClickListener(new SignInClickListener(this));
            }
            boxLayout.addView(view);
        }
    }
}
