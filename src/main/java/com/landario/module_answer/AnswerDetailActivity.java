/*
 * Holds one question at a time: loadQuestion fetches it, showQuestion builds one tappable row per
 * answer, and submit sends the tapped index, guarded by answered. The account read by loadAccount
 * is handed to the result dialogs. Each dialog's button either moves on with nextQuestion or
 * starts the quiz video, with videoFor recording why. onVideoRewarded, reached through the
 * callback registered with AdManager2, reads and clears videoFor, so a playback acts only once.
 * Every request shares disposables, which onDestroy clears.
 */
package com.landario.module_answer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.common_dear.bean.AccountEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;

import java.util.List;

import ad.loader.AdManager2;
import app.ads.RewardVideoAdManager;
import app.answer.dialog.AnswerCountdownDialog;
import app.answer.dialog.AnswerDoubleDialog;
import app.answer.http.AnswerRepository;
import app.answer.refresh.RefreshPositionListener;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 答题详情 (GotoManager.toModuleAnswerDetailActivity): a random question from the server; a tap on
 * an answer submits it and the server checks it and credits the gold when it is right. A right
 * answer opens AnswerDoubleDialog (a reward video doubles the gold through goldFanbei), a wrong one
 * AnswerCountdownDialog; both lead to the next question. Pulling down loads another question.
 */
public class AnswerDetailActivity extends AppCompatActivity implements RefreshPositionListener.PositionCallback {

    /** What the quiz reward video that is playing was shown for. */
    static final int VIDEO_NONE = 0, VIDEO_DOUBLE = 1, VIDEO_NEXT = 2;

    /**
     * Handed to every BaseObserver below and cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SwipeRefreshLayout swipeRefresh;
    public TextView tvBalance;
    public TextView tvGold;
    public TextView tvQuestion;
    public LinearLayout llAnswers;

    /**
     * Null until the first load succeeds; submit does nothing while it is null, and doubling needs
     * its id.
     */
    public AnswerDataDetailEntity question;
    /** The balance read before the current question was answered; the dialogs add the reward on top. */
    public AccountEntity account;
    /** True from the tap on an answer until the next question is shown, so one question is submitted once. */
    public boolean answered;
    /**
     * Set by playVideo just before the video is shown and reset by onVideoRewarded; while it is
     * VIDEO_NONE a reward callback only reloads the ad.
     */
    public int videoFor = VIDEO_NONE;
    /**
     * Kept so onVideoRewarded can put the doubled reward into the dialog if it is still on screen.
     */
    public AnswerDoubleDialog doubleDialog;
    public AnswerCountdownDialog countdownDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        tvBalance = findViewById(R.id.tv_balance);
        tvGold = findViewById(R.id.tv_gold);
        tvQuestion = findViewById(R.id.tv_question);
        llAnswers = findViewById(R.id.ll_answers);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The listener reports back through onPosition, which this activity implements and which
        // ignores the position.
        swipeRefresh.setOnRefreshListener(new RefreshPositionListener(this, 0));

        // The quiz reward video: loaded now so that it is ready when the user asks to double.
        RewardVideoAdManager.getInstance().initAdSdk();
        // The callback's three arguments are ignored; any call runs onVideoRewarded.
        AdManager2.getInstance().setQuizCallback((type, isShow, obj) -> onVideoRewarded());
        AdManager2.getInstance().loadTodayAd(this);

        // The two requests are independent, so the balance may arrive before or after the
        // question.
        loadAccount();
        loadQuestion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        // Unregistered so a late ad callback cannot reach this finished activity.
        AdManager2.getInstance().setQuizCallback(null);
    }

    /**
     * 下拉刷新: another question.
     */
    @Override
    public void onPosition(int pos) {
        loadAccount();
        loadQuestion();
    }

    public void loadAccount() {
        // On failure nothing changes: the previous account and balance text stay and are what the
        // dialogs receive.
        CommonRequestUtil.getInstance().getAccountPrize(new BaseObserver<AccountEntity>(disposables) {
            @Override
            public void onSuccess(AccountEntity data, String msg) {
                account = data;
                showBalance();
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void showBalance() {
        if (account != null) {
            // Both gold fields are added and shown next to that sum divided by 10000, to two
            // places: 12345 + 655 = 13000 gold is passed to formatFloat as 1.3.
            int gold = account.getHulubi() + account.getHulubi_send();
            tvBalance.setText("余额: " + gold + "≈" + StringUtils.formatFloat(gold / 10000f, 2) + "元");
        }
    }

    public void loadQuestion() {
        AnswerRepository.getInstance().loadRandomAnswer(new BaseObserver<AnswerDataDetailEntity>(disposables) {
            @Override
            public void onSuccess(AnswerDataDetailEntity data, String msg) {
                showQuestion(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                // The only place the pull spinner is stopped, for refreshes and for the first load
                // alike.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void showQuestion(AnswerDataDetailEntity data) {
        question = data;
        // Releases the lock set by submit, so the new rows accept a tap.
        answered = false;
        tvGold.setText("答对奖励 " + data.getGold() + " 金币");
        tvQuestion.setText(data.getQuestion());
        // Old rows are removed first; a null answer list leaves the area empty.
        llAnswers.removeAllViews();
        List<String> answers = data.getAnswerList();
        for (int i = 0; answers != null && i < answers.size(); i++) {
            TextView option = new TextView(this);
            option.setText(answers.get(i));
            option.setTextSize(16);
            option.setGravity(Gravity.CENTER);
            option.setTextColor(ContextCompat.getColor(this, R.color.answer_text));
            option.setBackgroundResource(R.drawable.answer_option);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPx(this, 44));
            lp.bottomMargin = ScreenUtils.dpToPx(this, 12);
            // A final copy for the lambda; the row's child index equals the answer index, which
            // markAnswers relies on.
            final int index = i;
            option.setOnClickListener(v -> submit(index));
            llAnswers.addView(option, lp);
        }
    }

    /**
     * 答题提交: the server says whether the answer is right and credits the gold.
     */
    public void submit(int index) {
        // Ignores a second tap and taps made before any question has loaded.
        if (question == null || answered) {
            return;
        }
        // Set before the request, so taps while it is in flight do nothing.
        answered = true;
        final int questionId = question.getQuestionId();
        AnswerRepository.getInstance().submitAnswer(questionId, index, new BaseObserver<AnswerSubmitDataEntity>(disposables) {
            @Override
            public void onSuccess(AnswerSubmitDataEntity data, String msg) {
                // The server's rightIndex picks the row that turns green.
                markAnswers(index, data.getRightIndex());
                // A right answer worth 0 gold or less takes the wrong-answer path, with the server
                // message as a toast.
                if (data.isRight() && data.getGold() > 0) {
                    // The cast drops the fraction: 12.7 gold becomes 12.
                    showDoubleDialog((int) data.getGold());
                } else {
                    ToastUtils.showCenterToast(msg);
                    showCountdownDialog();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // The answer was not taken: the question can be answered again.
                answered = false;
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /** Colours the right answer green and a wrong choice red. */
    public void markAnswers(int chosen, int right) {
        // Other rows keep their colour; when chosen equals right, only green is applied because
        // that branch is checked first.
        for (int i = 0; i < llAnswers.getChildCount(); i++) {
            TextView option = (TextView) llAnswers.getChildAt(i);
            if (i == right) {
                option.setTextColor(ContextCompat.getColor(this, R.color.answer_right));
            } else if (i == chosen) {
                option.setTextColor(ContextCompat.getColor(this, R.color.answer_wrong));
            }
        }
    }

    public void showDoubleDialog(int gold) {
        // callNo does nothing; callYes starts the doubling video when it passes 看视频 and loads the
        // next question otherwise.
        doubleDialog = new AnswerDoubleDialog(this, account, gold, new DialogCallback() {
            @Override
            public void callYes(Object o) {
                if ("看视频".equals(o)) {
                    playVideo(VIDEO_DOUBLE);
                } else {
                    nextQuestion();
                }
            }

            @Override
            public void callNo(Object o) {
            }
        });
        doubleDialog.show();
    }

    public void showCountdownDialog() {
        // Same flow as the double dialog, but its video only leads to the next question, with no
        // extra gold.
        countdownDialog = new AnswerCountdownDialog(this, account, new DialogCallback() {
            @Override
            public void callYes(Object o) {
                if ("看视频".equals(o)) {
                    playVideo(VIDEO_NEXT);
                } else {
                    nextQuestion();
                }
            }

            @Override
            public void callNo(Object o) {
            }
        });
        countdownDialog.show();
    }

    public void playVideo(int purpose) {
        // Set before showing, since the reward callback reads it to decide what to do.
        videoFor = purpose;
        AdManager2.getInstance().showTodayAd(this);
    }

    /**
     * The quiz video was watched to the end: double the gold of the question (once), or go on to
     * the next question.
     */
    public void onVideoRewarded() {
        // Read and cleared first, so a repeated callback finds VIDEO_NONE and does no more than
        // reload the ad.
        int purpose = videoFor;
        videoFor = VIDEO_NONE;
        // Loads the next video at once so another playback can be shown later.
        AdManager2.getInstance().loadTodayAd(this);
        if (purpose == VIDEO_DOUBLE && question != null) {
            // The returned Float goes into the double dialog only if that dialog is still showing;
            // otherwise it is dropped.
            AnswerRepository.getInstance().requestDoubleGold(question.getQuestionId(), new BaseObserver<Float>(disposables) {
                @Override
                public void onSuccess(Float data, String msg) {
                    if (doubleDialog != null && doubleDialog.isShowing()) {
                        doubleDialog.showDoubleReward(data);
                    }
                }

                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.showShortToast(msg);
                }
            });
        } else if (purpose == VIDEO_NEXT) {
            // A video watched after a wrong answer moves on just like the dialog's other button.
            nextQuestion();
        }
    }

    public void nextQuestion() {
        // The balance is reloaded as well, since the answer may have credited gold.
        loadAccount();
        loadQuestion();
    }
}
