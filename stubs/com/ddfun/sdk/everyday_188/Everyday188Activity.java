// Stand-in for the ddfun task SDK's everyday red packet page (outside code): a plain page that the
// app's app.everyday.ui classes drive — the balance bar, the limited-time red packet and its
// floating timer, the sudoku lottery, the red packet rain and the two CPL lists.
package com.ddfun.sdk.everyday_188;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ddfun.sdk.R;
import com.ddfun.sdk.customer_view.CountDownTextView;
import com.ddfun.sdk.gif.GifView2;

import java.util.List;

import app.everyday.ui.AltCplAdapter;
import app.everyday.ui.BalanceBarAnimator;
import app.everyday.ui.ClaimClickListener;
import app.everyday.ui.ClaimLotteryListener;
import app.everyday.ui.CplAdapter;
import app.everyday.ui.Everyday188Presenter;
import app.everyday.ui.FloatCountdownListener;
import app.everyday.ui.LimitedRedPacketClickListener;
import app.everyday.ui.RainCountdownListener;
import app.everyday.ui.RainTapListener;
import app.everyday.ui.ScaleAnimationListener;
import app.everyday.ui.SudokuDialogClickListener;
import app.sdk.core.common.AppHelper;

public class Everyday188Activity extends Activity {
    public Everyday188Presenter presenter;
    public TextView balanceText;
    public FrameLayout balanceTrack;
    public View balanceBar;
    public CountDownTextView floatTimerView;
    public TextView packetButton;
    public TextView lotteryChanceButton;
    public TextView sudokuButton;
    public TextView rainButton;
    public RecyclerView cplView;
    public RecyclerView altCplView;
    public List<Everyday188ModelBean.CplBean> cplList;
    public List<Everyday188ModelBean.CplBean> altCplList;
    public LimitedRedPackageDialog limitedRedPackageDialog;
    public int rainClickCount;
    public View scaleView;

    public class CplViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView reward;

        public CplViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            reward = view.findViewById(R.id.tv_reward);
        }

        public void bind(Everyday188ModelBean.CplBean item) {
            name.setText(item.name);
            reward.setText(item.reward);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.init(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        balanceText = new TextView(this);
        balanceTrack = new FrameLayout(this);
        balanceTrack.setBackgroundColor(0xFFEEEEEE);
        balanceBar = new View(this);
        balanceBar.setBackgroundColor(0xFFFC6E51);
        balanceTrack.addView(balanceBar, new FrameLayout.LayoutParams(0, 24));
        floatTimerView = new CountDownTextView(this);
        packetButton = new TextView(this);
        packetButton.setText("领取红包");
        lotteryChanceButton = new TextView(this);
        lotteryChanceButton.setText("领取抽奖机会");
        lotteryChanceButton.setOnClickListener(new ClaimLotteryListener(this));
        sudokuButton = new TextView(this);
        sudokuButton.setText("九宫格抽奖");
        rainButton = new TextView(this);
        rainButton.setText("红包雨");
        cplView = new RecyclerView(this);
        cplView.setLayoutManager(new LinearLayoutManager(this));
        altCplView = new RecyclerView(this);
        altCplView.setLayoutManager(new LinearLayoutManager(this));
        for (View v : new View[]{balanceText, balanceTrack, floatTimerView, packetButton, lotteryChanceButton,
                sudokuButton, rainButton, cplView, altCplView}) {
            root.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        presenter = new Everyday188Presenter(this);
        presenter.refresh();
    }

    public void showData(Everyday188ModelBean bean) {
        balanceText.setText("余额 " + bean.balance + "元 / 10元");
        balanceTrack.post(new BalanceBarAnimator(this, bean));
        cplList = bean.cplList;
        altCplList = bean.altCplList;
        cplView.setAdapter(new CplAdapter(this));
        altCplView.setAdapter(new AltCplAdapter(this));
        packetButton.setOnClickListener(new ClaimClickListener(this, bean));
        floatTimerView.setBackgroundResource(0);
        floatTimerView.setOnClickListener(new LimitedRedPacketClickListener(this, bean));
        floatTimerView.startCountDown(bean.limitedRedPackage.countdown, 1000L, new FloatCountdownListener(this, bean));
        sudokuButton.setText("九宫格抽奖 (" + bean.lotteryChances + ")");
        sudokuButton.setOnClickListener(new SudokuDialogClickListener(this, bean));
        rainButton.setOnClickListener(v -> showRain(bean.rain));
    }

    public void showLimitedRedPackage(Everyday188ModelBean.LimitedRedPackage packet) {
        limitedRedPackageDialog = new LimitedRedPackageDialog(this, packet);
        limitedRedPackageDialog.show();
    }

    public void showRain(DialogBean bean) {
        rainClickCount = 0;
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CountDownTextView tipText = new CountDownTextView(this);
        LinearLayout rainView = new LinearLayout(this);
        rainView.setOrientation(LinearLayout.VERTICAL);
        rainView.setVisibility(View.GONE);
        GifView2 gifView = new GifView2(this);
        CountDownTextView countdownView = new CountDownTextView(this);
        TextView countText = new TextView(this);
        View backgroundView = new View(this);
        scaleView = countText;
        ValueAnimator animator = ValueAnimator.ofFloat(1.3F, 1.0F);
        animator.setDuration(200L);
        animator.addUpdateListener(new ScaleAnimationListener(this));
        gifView.setOnClickListener(new RainTapListener(this, countText, animator, backgroundView));
        rainView.addView(countdownView);
        rainView.addView(gifView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        rainView.addView(countText);
        rainView.addView(backgroundView, new LinearLayout.LayoutParams(200, 60));
        root.addView(tipText);
        root.addView(rainView);
        dialog.setView(root);
        dialog.show();
        tipText.startCountDown(bean.wait, 1000L,
                new RainCountdownListener(this, tipText, dialog, tipText, rainView, gifView, countdownView, bean));
    }
}
