/*
 * Renders one question-answering task inside the host page's activity and drives it from claiming
 * the task to answering it. setItem binds a TaskManageTaskItem and registers this view as that
 * item's callback and as its download callback in DownloadTaskManager; unregister undoes both.
 * setItem then wires the download button through setDownBtn and puts either a choice question or a
 * filling question into the shared container. Network work (fetching a task, submitting an answer)
 * runs on the background executor, and UI updates are posted back to the main handler. Loading,
 * hint, confirm, wrong-answer, finish and install-guide dialogs are kept in fields so they can be
 * reused or dismissed later.
 */
package app.question.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.base.util.text.StringBuilderUtils;
import app.sdk.core.base.AppExecutors;
import app.sdk.core.base.AppHelper;
import app.sdk.core.config.SdkConfig;
import app.dialog.AdDialogFactory;
import app.dialog.CommonDialog;
import app.dialog.CountDownListener;
import app.sdk.core.download.DownloadClickListener;
import app.sdk.core.download.DownloadTask;
import app.sdk.core.download.DownloadTaskManager;
import app.sdk.core.image.ImageLoader;
import app.sdk.core.util.ScreenUtils;
import app.sdk.core.util.StringUtils;

import com.ddfun.sdk.R;
import com.ddfun.sdk.customer_view.CountDownTextView;
import com.ddfun.sdk.customer_view.PartTransparentLayout;
import com.ddfun.sdk.download.AnswerBean;
import com.ddfun.sdk.download.DownloadTaskBean;
import com.ddfun.sdk.download.FillingQuestionBean;
import com.ddfun.sdk.download.QuestionBean;
import com.ddfun.sdk.download.Stage;
import com.ddfun.sdk.download.TaskManageTaskItem;
import com.ddfun.sdk.question_task.QuestionProgressBarView;
import com.ddfun.sdk.question_task.QuestionTaskDetailActivity;
import com.ddfun.sdk.utils.HomeEntryBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 问答页中的任务视图
 */
public class QuestionTaskItemView extends FrameLayout implements View.OnClickListener, CountDownListener,
        DownloadTaskManager.DownloadCallback {

    /**
     * Created by setDownBtn through DownloadTaskManager.obtainTask with the "qget" tag.
     * showInstallGuide stores its dialog on this task and unregister clears it, so it must be set
     * before the install guide is shown.
     */
    public DownloadTask downloadTask;

    // 下载按钮上注册的点击事件监听器
    public DownloadClickListener downloadClickListener;

    /**
     * While this is null, refreshAnswerViews returns at once, so no right-answer hints are shown
     * for either question type.
     */
    public QuestionTaskDetailActivity taskDetailActivity;
    public View rootView;
    /**
     * Assigned only by setItem. Most methods read it through getTaskItem and assume it is
     * non-null.
     */
    public TaskManageTaskItem taskItem;
    public ImageView iconImage;
    public View highLightLayout;
    public TextView titleText, nameText, rewardText, rewardTotalText, symbolDay;
    public CountDownTextView remainTimeText;
    public CountDownTextView submitButton;
    /**
     * answerInput and rightAnswerText exist only after showFillingQuestion has run. Before that
     * they are null, which is why updateSubmitButton guards its access with a catch.
     */
    public EditText answerInput;
    public TextView rightAnswerText;
    public View titleLayout, rewardIcon;
    public ImageView noRemainIcon;
    public TextView downloadButton;
    public ProgressBar downloadProgress;
    /**
     * Holds a single question view at a time. Both show methods clear it before adding the new
     * view.
     */
    public ViewGroup container;
    /**
     * Shown for choice questions and hidden for filling questions.
     */
    public View placeholder1, placeholder2;
    public QuestionProgressBarView questionProgressBar;
    public boolean guideShown;

    /**
     * 选择题相关，答案项的集合
     */
    public List<AnswerGroup> answerGroups;
    /**
     * Created lazily by the first showLoading call and then reused. dismissLoading only hides it
     * and keeps the instance.
     */
    public AlertDialog loadingDialog = null;
    public PartTransparentLayout guideLayout;
    /**
     * Supplies the activity used for dialogs and inflation. onFinish closes that activity.
     */
    public QuestionTaskPage host;

    /**
     * Inflating with attachToRoot true makes LayoutInflater return the root passed in, so rootView
     * is this view itself and the later findViewById calls search its newly added children.
     */
    public QuestionTaskItemView(QuestionTaskPage fragment) {
        super(fragment.activity);
        this.host = fragment;
        createView(LayoutInflater.from(fragment.activity), this);
    }

    //  ________________________________答案选择项___________________________________________

    /**
     * 答案项组
     */
    public class AnswerGroup {
        /**
         * Overlay that holds the right-answer bubble next to the option rows.
         */
        public ViewGroup rightAnswerContainer;
        /**
         * The option currently selected in this group. clearSelection resets its style and sets it
         * back to null.
         */
        public AnswerItem currentAnswer = null;
        public List<AnswerItem> answers = new ArrayList<AnswerItem>();

        /**
         * Builds a one-line bubble for each option that has a right answer. The top margin is
         * ((index + 1) * 45 - 10) dp, so index 0 sits at 35dp and index 2 at 125dp. The container
         * is cleared before each add, so only the last option with a right answer stays visible.
         */
        public void showRightAnswers() {
            for (AnswerItem ai : answers) {
                if (ai.answerBean.haveRightAnswer()) {
                    TextView tv = new TextView(getActivity());
                    tv.setText(ai.answerBean.rightAnswer);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(ScreenUtils.getInstance().dp2px(12.0F), 0, ScreenUtils.getInstance().dp2px(12.0F), 0);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tv.setTextColor(Color.parseColor("#ffffffff"));
                    tv.setBackgroundResource(R.drawable.answer_tips_bubble_left_green);
                    tv.setMaxLines(1);
                    // The bubble height is fixed at 28dp and its width wraps the text.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.getInstance().dp2px(28.0F));
                    lp.setMargins(0, ScreenUtils.getInstance().dp2px((ai.index + 1) * 45 - 10), 0, 0);
                    ai.group.rightAnswerContainer.removeAllViews();
                    ai.group.rightAnswerContainer.addView(tv, lp);
                }

            }
        }
    }

    /**
     * 一个选择项，包括选择项文字，选择状态，选中，没选中
     */
    public class AnswerItem {
        //是否已经选中
        public boolean selected = false;

        //选项的编号
        public TextView numberText;

        //选项的正文
        public TextView contentText;

        //选项的背景布局，用于切换选中样式
        public View answerLayout;

        //真实的选项
        public AnswerBean answerBean;

        //当前选项是哪一个，帮助定位
        public int index;

        //当前选项的问题编号
        public int questionId;

        //选项属于哪一组
        public AnswerGroup group;

        /**
         * The padding is read before the background is changed because setBackgroundResource can
         * replace the padding with the drawable's own padding. Restoring the four values
         * afterwards keeps the row from shifting when its selection is reset.
         */
        public void resetStyle() {
            selected = false;
            int left = answerLayout.getPaddingLeft();
            int top = answerLayout.getPaddingTop();
            int right = answerLayout.getPaddingRight();
            int bottom = answerLayout.getPaddingBottom();
            answerLayout.setBackgroundResource(R.drawable.draw_answer_list_bg_normal);
            answerLayout.setPadding(left, top, right, bottom);
            numberText.setBackgroundResource(R.mipmap.draw_answer_list_no_normal);
            contentText.setTextColor(getResources().getColor(R.color.question_answer_color));
            numberText.setTextColor(getResources().getColor(R.color.question_option_color));
        }
    }

    //  ________________________________答案选择项完___________________________________________


    public Activity getActivity() {
        // The activity always comes from the host page, not from the view's context.
        return host.activity;
    }

    /**
     * Looks up every child once and caches it in the fields. The click on the rewards-detail
     * button is routed to onClick.
     */
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        rootView = inflater.inflate(R.layout.ddfun_question_task_item_fragment, container, true);
        iconImage = (ImageView) rootView.findViewById(R.id.iv_icon);
        highLightLayout = rootView.findViewById(R.id.layout_high_light);
        noRemainIcon = (ImageView) rootView.findViewById(R.id.iv_icon_task_no_remain);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        rewardText = (TextView) rootView.findViewById(R.id.tv_reward);
        rewardTotalText = (TextView) rootView.findViewById(R.id.tv_reward_total);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        remainTimeText = (CountDownTextView) rootView.findViewById(R.id.tv_remain_time);
        titleLayout = rootView.findViewById(R.id.layout_title);
        rewardIcon = rootView.findViewById(R.id.iv_reward_total);
        rootView.findViewById(R.id.download_layout);
        downloadButton = (TextView) rootView.findViewById(R.id.download_btn);
        downloadProgress = (ProgressBar) rootView.findViewById(R.id.download_progress);
        questionProgressBar = (QuestionProgressBarView) rootView.findViewById(R.id.question_progress_bar);
        this.container = (ViewGroup) rootView.findViewById(R.id.container);
        placeholder1 = rootView.findViewById(R.id.view_placeholder1);
        placeholder2 = rootView.findViewById(R.id.view_placeholder2);
        symbolDay = (TextView) rootView.findViewById(R.id.symbol_day);

        guideLayout = (PartTransparentLayout) rootView.findViewById(R.id.layout_part_transparent);

        rootView.findViewById(R.id.btn_task_rewards_detail).setOnClickListener(this);
        // The listener removes itself on the first layout pass. API 16 and later use
        // removeOnGlobalLayoutListener; older levels fall back to the deprecated
        // removeGlobalOnLayoutListener.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
        );
        return rootView;
    }


    /**
     * Reverses the registration made in setItem: it clears the item's callBack, removes this view
     * from manager.callbacks under the item id, and detaches the guide dialog from the download
     * task. When no item is bound it does nothing.
     */
    public void unregister() {
        if (getTaskItem() == null) {
            return;
        }
        getTaskItem().callBack = null;
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        String id = getTaskItem().id;
        manager.callbacks.remove(id);
        if (downloadTask != null) {
            downloadTask.guideDialog = null;
        }
    }

    /**
     * 清除所有答案组的选中状态
     */
    public final void clearSelection() {
        // Walks every group, resets the style of its selected option and clears currentAnswer.
        // Groups with nothing selected are left untouched.
        try {
            for (int index = 0; index < answerGroups.size(); index++) {
                AnswerGroup ag = answerGroups.get(index);
                AnswerItem current = ag.currentAnswer;
                if (current != null) {
                    current.resetStyle();
                    ag.currentAnswer = null;
                }
            }
        } catch (Exception e) {
            // 答案组未初始化时忽略
        }
    }

    public TaskManageTaskItem getTaskItem() {
        return taskItem;
    }

    /**
     * CountDownListener callback. It formats the remaining seconds with StringUtils.formatSeconds
     * and draws them in orange.
     */
    @Override
    public void showRemainTime(int second) {
        String seconds = StringUtils.formatSeconds(second);
        remainTimeText.setTextColor(Color.parseColor("#f9a61a"));
        remainTimeText.setText("剩余时间:" + seconds);
    }


    /**
     * A task with a single question keeps the bar hidden, because setItem hides it beforehand. For
     * example, size 1 shows nothing, while size 3 with currentQuestion 1 shows the bar at that
     * step.
     */
    public final void showProgress(int size, int currentQuestion) {
        if (size > 1) {
            questionProgressBar.setVisibility(View.VISIBLE);
            questionProgressBar.showProgress(size, currentQuestion);
        }
    }


    // ----------           选择题div    start        ------------------

    /**
     * 展示选择题，选择题和填空题共用同一个容器
     */
    public final void showChoiceQuestion(QuestionBean item) {
        // Inflated with attachToRoot false so the view picks up the container's layout params but
        // is only attached at the end. answerGroups is replaced by a list holding one new group,
        // so selection and hints apply only to the current question.
        View questionView = LayoutInflater.from(getActivity()).inflate(R.layout.ddfun_question,
                container, false);

        AnswerGroup ag = new AnswerGroup();
        answerGroups = new ArrayList<>();
        answerGroups.add(ag);
        TextView questionTitle = (TextView) questionView.findViewById(R.id.question_title);
        questionTitle.setText(StringBuilderUtils.newBuilder("问题:").append(item.question).toString());

        LinearLayout answersLayout = (LinearLayout) questionView.findViewById(R.id.answers_lay);
        ag.rightAnswerContainer =(ViewGroup) questionView.findViewById(R.id.container_right_answer);

        // Adds one row per answer. Each label comes from QuestionBean.ANSWER_NO[index], so the
        // number of answers must not exceed that array's length.
        int index=0;
        int answerSize = item.answers.size();

        while (index < answerSize){
            final View answerView = LayoutInflater.from(getActivity()).inflate(R.layout.ddfun_answer,answersLayout,false);
            final AnswerBean ab = item.answers.get(index);
            final AnswerItem ai = new AnswerItem();
            ag.answers.add(ai);
            // Every option in the question records the same qid, so a click can be matched to its
            // question.
            int rid = item.qid;
            ai.numberText = (TextView) answerView.findViewById(R.id.question_answer_no_tv);
            ai.numberText.setText(QuestionBean.ANSWER_NO[index]);
            ai.contentText = (TextView) answerView.findViewById(R.id.question_answer_tv);
            ai.contentText.setText(ab.answer);
            ai.group = ag;
            ai.answerLayout = answerView.findViewById(R.id.answer_lay);
            ai.answerBean =     ab;
            ai.index = index;
            ai.questionId = rid;

            // Each row gets its own listener bound to its item, and the item is also stored as the
            // view's tag.
            answerView.setOnClickListener(new AnswerClickListener(ai));


            answerView.setTag(ai);
            answersLayout.addView(answerView);




            index++;
        }


        // Runs before the question view is attached. It adds right-answer bubbles only when a
        // detail activity is set and the task is in progress.
        refreshAnswerViews();
        container.removeAllViews();
        placeholder1.setVisibility(View.VISIBLE);
        placeholder2.setVisibility(View.VISIBLE);
        container.addView(questionView);
    }


    /**
     * homeEntryBeanStr is parsed as JSON with Gson only when it is non-empty; otherwise null is
     * passed to the dialog factory. The dismiss listener is attached to the dialog that the
     * factory returns.
     */
    public final void showFinishDialog(String title, String subtitle, List<Stage> stages, boolean flag,
                                  boolean needGuideWithdrawal,
                                  String homeEntryBeanStr) {

        int resImage = R.mipmap.public_pop_top_money_icon;

        String closeBtnText = "不要卸载,明天还可获取奖励~~";
        String okBtnText = "继续赚钱";

        HomeEntryBean homeEntryBeanTemp = null;


        if(!StringUtils.isEmpty(homeEntryBeanStr)) {
            homeEntryBeanTemp = new Gson().fromJson(homeEntryBeanStr, HomeEntryBean.class) ;
        }
        AdDialogFactory.create2(getActivity(), true,
                                        resImage, title, subtitle, closeBtnText,
                                        stages, true, false,
                                        homeEntryBeanTemp, okBtnText , new FinishDialogButtonListener(this),
                                        false, null, null)
                .setOnDismissListener(new FinishDialogDismissListener(this));
    }

    /**
     * Called when a countdown that uses this view as its listener ends, and it closes the host
     * activity. The install-guide countdown uses its own listener, so it only dismisses its
     * dialog.
     */
    @Override
    public void onFinish() {
        host.activity.finish();
    }

    /**
     * @param title       APP名称，红色显示
     * @param subTitle    开头的提示文字
     * @param description 剩余的答题次数
     */
    public final void showWrongAnswerDialog(String title, String subTitle, String description) {
       // Inflated with the application context and no parent, because the dialog becomes its
       // parent later.
       View error = View.inflate(((AppExecutors) AppHelper.instance).context, R.layout.ddfun_question_wrong_answer_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .create();
        //回答错误
        TextView title_tv = (TextView) error.findViewById(R.id.hint_text);
        // Builds "subTitle，答案就在" + title + "APP" + suffix and colors the title and "APP" orange.
        // For a subTitle of length 3 and a title of length 1, the prefix length is 3 + 5 = 8. The
        // spans then cover [0,3) gray, [3,8) gray, [8,12) orange and [12,end) gray.
        String appname = title + "APP";
        int titlelen = appname.length();
        SpannableString ss = new SpannableString(subTitle + "，答案就在"
                + appname + "里，要认真体验哦！");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, subTitle.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), subTitle.length(), (subTitle + "，答案就在").length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fc6e51")), (subTitle + "，答案就在").length(), (subTitle + "，答案就在").length() + titlelen, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), (subTitle + "，答案就在").length() + titlelen, ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        title_tv.setText(ss);

        TextView chance_times_tv = (TextView) error.findViewById(R.id.chance_times_tv);
        chance_times_tv.setText("（你还剩" + description + "次答题机会！）");

        TextView ok_btn = (TextView) error.findViewById(R.id.ok_btn);
        // Confirming dismisses the dialog and immediately requests a fresh task.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
               //重新要一个题
                fetchFreshTask();
            }
        });

        // The exit button only dismisses, leaving the current task in place.
        error.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // setContentView is called after show because AlertDialog installs its own layout while it
        // is being created. Setting the content afterwards replaces that default layout.
        alertDialog.show();
        alertDialog.setContentView(error);
        alertDialog.setCancelable(false);
    }


    //  ________________________________   答题逻辑部分  ___________________________________________


    public AlertDialog installGuideDialog;



    // 开关为0时显示安装引导弹框，每天最多一次
    public void showInstallGuide() {
        // The date is compared as a "yyyy-MM-dd" string stored under "install_guide_dialog_show".
        // Today's date is written before the dialog appears, so a second call on the same day
        // returns early.
        if (SdkConfig.guideState == 0) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(((AppExecutors) AppHelper.instance).context);
            String showDate = prefs.getString("install_guide_dialog_show", null);
            long now = System.currentTimeMillis();
            SimpleDateFormat sdf = null;
            String nowDate = null;
            try {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                nowDate = sdf.format(new Date(now));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nowDate.equals(showDate)) {
                //每天弹一次
                return;
            }

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                    ((AppExecutors) AppHelper.instance).context).edit();
            now = System.currentTimeMillis();
            sdf = null;
            nowDate = null;
            try {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                nowDate = sdf.format(new Date(now));
            } catch (Exception e) {
                e.printStackTrace();
            }

            editor.putString("install_guide_dialog_show", nowDate).apply();


            // Any earlier guide dialog is dismissed first, so at most one is held at a time.
            dismissInstallGuide();
            installGuideDialog = new AlertDialog.Builder(getActivity()).create();
            // The dialog is shared with the download task so the download side can reach it.
            // unregister later clears this reference.
            downloadTask.guideDialog = installGuideDialog;
            installGuideDialog.setCancelable(false);
            installGuideDialog.setCanceledOnTouchOutside(false);
            installGuideDialog.show();
            View ddfun_install_guide_dialog = LayoutInflater.from(getActivity()).inflate(
                    R.layout.ddfun_install_guide_dialog,
                    container,
                    false);


            installGuideDialog.setContentView(ddfun_install_guide_dialog);

            // Counts down 5 ticks 1000ms apart, labelling the button "确定(n)", and dismisses the
            // guide when the count reaches zero.
            final CountDownTextView countDownTextView = (CountDownTextView) installGuideDialog.findViewById(R.id.btn_confirm);
            countDownTextView.start(5L, 1000L, new CountDownListener() {
                @Override
                public void showRemainTime(int second) {
                    countDownTextView.setText("确定(" + second + ")");
                }

                @Override
                public void onFinish() {
                    dismissInstallGuide();
                }
            });

        }
    }

    /**
     * The runnables in these three methods run on the main handler after a 200ms delay.
     */
    public void postStartGuide() {
        ((AppExecutors) AppHelper.instance).mainHandler().postDelayed(new StartGuideRunnable(this), 200L);

    }

    public void postLayoutUpdate() {
        ((AppExecutors) AppHelper.instance).mainHandler().postDelayed(new LayoutUpdateRunnable(this), 200L);
    }

    public void postGuideUpdate() {
        ((AppExecutors) AppHelper.instance).mainHandler().postDelayed(new GuideUpdateRunnable(this), 200L);
    }


    /**
     * Shown only while the "question_task_guide_task_manage_activity" preference is false. This
     * method reads the flag but does not set it.
     */
    public void showAnswerGuide() {
        boolean haveCache = AppHelper.getPreferences().getBoolean(
                "question_task_guide_task_manage_activity", false);
        if (haveCache) {
            return;
        }

        guideLayout.reset();
        // The highlight rectangle is what the guide leaves clear. The description image's
        // limitRect is bounded below by the highlight's bottom edge: top plus height.
        RectF right = guideLayout.getViewRect(highLightLayout, true);
        PartTransparentLayout.GuideImage answerDescImage = new PartTransparentLayout.GuideImage(
                BitmapFactory.decodeResource(getResources(), R.mipmap.guide_answer_1),
                ScreenUtils.getInstance().dp2px(260.0F),
                ScreenUtils.getInstance().dp2px(150.0F));
        guideLayout.addImage(answerDescImage);

        answerDescImage.limitRect = new RectF(0, 0, 0, right.top + highLightLayout.getHeight());
        answerDescImage.align = 3;
        // Centers the 260dp image horizontally. For example, on a 1080px-wide screen at density 3,
        // 260dp is 780px, so left is (1080 - 780) / 2 = 150.
        answerDescImage.left = (ScreenUtils.getInstance().getDisplayMetrics().widthPixels - ScreenUtils.getInstance().dp2px(260.0F)) / 2;
        answerDescImage.top = ScreenUtils.getInstance().dp2px(25.0F);

        PartTransparentLayout.GuideImage answerButtonImage = new PartTransparentLayout.GuideImage(
                BitmapFactory.decodeResource(getResources(), R.mipmap.guide_btn_answer),
                ScreenUtils.getInstance().dp2px(120.0F),
                ScreenUtils.getInstance().dp2px(44.0F));
        guideLayout.addImage(answerButtonImage);
        // The 120x44dp button image is placed 140dp right of the description's left edge and 18dp
        // below its bottom edge.
        answerButtonImage.left = (int) (answerDescImage.getLeftEdge() + ScreenUtils.getInstance().dp2px(140.0F));
        answerButtonImage.top = (int) (answerDescImage.getBottomEdge() + ScreenUtils.getInstance().dp2px(18.0F));

        // The tappable area matches the button image's bounds exactly, and a tap runs
        // AnswerGuideFinishAction.
        guideLayout.addClickArea(new PartTransparentLayout.ClickArea(answerButtonImage.getLeftEdge(),
                answerButtonImage.getTopEdge(), answerButtonImage.getRightEdge(), answerButtonImage.getBottomEdge(),
                new AnswerGuideFinishAction(this)));
        guideLayout.setVisibility(View.VISIBLE);
        guideLayout.invalidate();
    }

    public static boolean isGuideVisible(QuestionTaskItemView itemView) {
        return itemView.guideLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the field to null whether or not a dialog existed, so a later showInstallGuide starts
     * fresh.
     */
    public void dismissInstallGuide() {
        if (installGuideDialog != null) {
            installGuideDialog.dismiss();
        }
        installGuideDialog = null;
    }


    /**
     * Shows the loading dialog on the calling thread, which must be the UI thread, and then runs
     * the fetch on the background executor.
     */
    public void fetchFreshTask() {
        showLoading();
        ((AppExecutors) AppHelper.instance).backgroundExecutor().execute(new FetchTaskRunnable(this));
    }



    /**
     * 界面更新，显示正确答案
     */
    public final void refreshAnswerViews() {
        // Does nothing unless a detail activity is set and the task is in progress. For filling
        // tasks it reads filling_questions at currentQuestion and shows the right-answer text only
        // when it is non-empty; for choice tasks it asks each group to draw its bubbles.
        if (taskDetailActivity == null) {
            return;
        }

        if (getTaskItem().isDoing()) {
            if (getTaskItem().isFillingTask) {
                FillingQuestionBean fillingQuestionBean = getTaskItem().filling_questions.get(getTaskItem().currentQuestion);

                if (!StringUtils.isEmpty(fillingQuestionBean.fillingTaskRightAnswer)) {
                    rightAnswerText.setVisibility(View.VISIBLE);
                    rightAnswerText.setText(fillingQuestionBean.fillingTaskRightAnswer);
                } else {
                    rightAnswerText.setVisibility(View.GONE);
                }

            } else {
                try {
                    int size = answerGroups.size();
                    for (int index = 0; index < size; index++) {
                        AnswerGroup ag = answerGroups.get(index);
                        ag.showRightAnswers();
                    }
                } catch (Exception e) {
                    // 答案组未初始化时忽略
                }
            }

        }


    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }



    /**
     * Treats a percentage or a connecting label on the download button as in-progress. For
     * example, "45%" returns true and "快速赚钱" returns false.
     */
    public static boolean isLoadingText(QuestionTaskItemView itemView) {
        String downloadBtnText = itemView.downloadButton.getText().toString();
        return downloadBtnText.endsWith("%") || downloadBtnText.contains("连接中");

    }

    /**
     * The first call builds a non-cancelable dialog with a transparent window. Later calls reshow
     * that same dialog if it is hidden.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            View loading_layout = View.inflate(getContext(), R.layout.ddfun_task_fetching_layout, null);
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .create();
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(loading_layout);
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }


    /**
     * The message is parsed as HTML, and the only button just dismisses the dialog.
     */
    public final void showHintDialog(String msg) {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.subtitleView.setText(Html.fromHtml(msg));
        dialog.setConfirmButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Download updates can arrive on any thread, so the handling is posted to the main handler.
     */
    @Override
    public void onDownloadUpdate(final DownloadTask task) {
        ((AppExecutors) AppHelper.instance).mainHandler().post(new DownloadUpdateRunnable(this, task));
    }


    /**
     * Unlike showHintDialog, confirming here also requests a fresh task.
     */
    public final void showConfirmDialog(String msg) {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.subtitleView.setText(Html.fromHtml(msg));
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //重新获取任务
                fetchFreshTask();
            }
        }).show();
    }



    /**
     * 处理抢任务的结果
     * 407:任务已超时
     * 401/402:任务已被抢完
     * 200:抢到任务
     * 其他：提示错误信息
     */
    public void handleRobResult(Bundle data) {

        // On "200" the task is marked in progress with expire_time 3600 seconds, which matches the
        // 60-minute toast, and its countdown is started. The download button is then clicked
        // programmatically so its listener continues the flow. Any unmatched code shows the
        // server's MSG, or "网络异常！" when MSG is empty.
        String issuccess = data.getString("ISSUCCESS");
        if ("407".equals(issuccess)) {
            showHintDialog("该任务已超时");
        } else if ("401".equals(issuccess)) {
            showConfirmDialog("哎呀，这个任务已被抢完，看看其他任务吧！");
        } else if ("402".equals(issuccess)) {
            showConfirmDialog("哎呀，该时段这个任务已被抢完，看看其他任务吧！");
        } else if ("200".equals(issuccess)) {
            TaskManageTaskItem taskManageTaskItem = getTaskItem();
            taskManageTaskItem.setIsDoing();
            taskManageTaskItem.expire_time = 3600;
            taskManageTaskItem.startCountDown();
            AppHelper.showToast("任务已抢到，请在60分钟内完成答题", Toast.LENGTH_LONG);
            downloadButton.performClick();
        } else {
            String msg = data.getString("MSG");
            StringUtils.toast(StringUtils.isEmpty(msg) ? "网络异常！" : msg);
        }
    }


    //  ________________________________   答题逻辑部分  完___________________________________________
    public void setDownBtn(DownloadTaskBean bean) {
        // Devices from one specific manufacturer set the install-hint flag on both the bean and
        // the task. The button text is set to "快速赚钱", and the click listener drives the button and
        // progress bar under the "qget" tag.
        downloadTask = DownloadTaskManager.obtainTask(bean, "qget");
        if ("HUAWEI".equals(Build.MANUFACTURER)) {
            //华为手机显示安装提示弹框
            bean.setShowInstallHintDialog(true);
            downloadTask.setShowInstallHintDialog(true);
        }
        downloadTask.buttonText = "快速赚钱";
        downloadClickListener = new DownloadClickListener(downloadTask, downloadButton,
                downloadProgress, "qget");

        downloadButton.setOnClickListener(downloadClickListener);

        // A task that still has to be claimed shows the claim label over a full progress bar.
        if (getTaskItem().needRob()) {
            downloadButton.setText("快速赚钱");
            downloadProgress.setProgress(100);
        }

        downloadClickListener.exceptionCallback = new DownloadExceptionCallback(this);
        AppHelper.attachAction(downloadButton, new DownloadButtonAction(this));
    }

    /**
     * Registration happens before any view is touched, so download callbacks reach this view. A
     * null item is stored and the method returns without changing any views.
     */
    public void setItem(TaskManageTaskItem taskItem) {
        this.taskItem = taskItem;
        if (taskItem == null) {
            return;
        }
        getTaskItem().callBack = this;
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        String id = getTaskItem().id;
        manager.callbacks.put(id, this);
        ImageLoader loader = ImageLoader.getInstance();
        String url = ImageLoader.formatUrl(taskItem.image_thumb);
        int size = ImageLoader.iconSize;
        loader.load(url, iconImage, size, size, false);
        nameText.setText(taskItem.name);
        titleText.setText(taskItem.title);
        rewardText.setText(taskItem.today_reward);
        // titleLayout and rewardIcon are set twice in this method. The later calls, which hide the
        // title and show the reward icon, are the ones that take effect.
        rewardIcon.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        noRemainIcon.setVisibility(View.GONE);
        questionProgressBar.setVisibility(View.GONE);
        downloadButton.setEnabled(true);
        // Shows "第1天" or "第2天" according to the item's day state, and hides the label otherwise.
        if (taskItem.isDayOne()) {
            symbolDay.setVisibility(View.VISIBLE);
            symbolDay.setText("第1天");
        } else if (!taskItem.isDayTwo()) {
            symbolDay.setVisibility(View.GONE);
        } else {
            symbolDay.setVisibility(View.VISIBLE);
            symbolDay.setText("第2天");
        }
        titleLayout.setVisibility(View.GONE);
        rewardIcon.setVisibility(View.VISIBLE);
        rewardTotalText.setText(StringBuilderUtils.newBuilder("任务总奖励").append(taskItem.got_reward).toString());
        // Must run before the block below, because that block overrides the button text, progress
        // and enabled state that setDownBtn sets.
        setDownBtn(getTaskItem().getDownloadTaskBean());
        if (!taskItem.isDoing()) {
            // A task with nothing left is disabled with zero progress. The label depends on
            // whether it reopens at midnight or at the next hour.
            if (taskItem.isNoRemain()) {
                downloadProgress.setProgress(0);
                downloadButton.setEnabled(false);
                if (taskItem.isNoRemainForever()) {
                    downloadButton.setText("明日00:00开始");
                } else {
                    downloadButton.setText("下个整点开始");
                }
            } else {
                downloadProgress.setProgress(100);
            }
        }
        boolean isFillingTask = getTaskItem().isFillingTask;
        // Picks the question list by task type and shows the entry at currentQuestion. An index or
        // null failure is swallowed and leaves the previous question view in place.
        try {
            if (isFillingTask) {
                showProgress(getTaskItem().filling_questions.size(), getTaskItem().currentQuestion);
                showFillingQuestion(getTaskItem().filling_questions.get(getTaskItem().currentQuestion));
            } else {
                showProgress(getTaskItem().questions.size(), getTaskItem().currentQuestion);
                showChoiceQuestion(getTaskItem().questions.get(getTaskItem().currentQuestion));
            }
        } catch (Exception e) {
            // 题目数据不完整时不显示题目
        }
        ((AppExecutors) AppHelper.instance).mainHandler().postDelayed(new ItemBoundRunnable(this), 200L);
    }

    /**
     * 展示填空题
     */
    public final void showFillingQuestion(FillingQuestionBean item) {
        // rightAnswerText and answerInput are assigned here before refreshAnswerViews and
        // updateSubmitButton, which both read them.
        container.removeAllViews();
        View questionView = LayoutInflater.from(getActivity()).inflate(R.layout.ddfun_filling_question,
                container, false);
        TextView hintText = (TextView) questionView.findViewById(R.id.tv_filling_question_hint);
        rightAnswerText = (TextView) questionView.findViewById(R.id.tv_right_answer);
        answerInput = (EditText) questionView.findViewById(R.id.et_answer);
        ImageView questionImage = (ImageView) questionView.findViewById(R.id.iv);
        questionImage.setOnClickListener(new QuestionImageClickListener(this, questionImage));
        hintText.setText(item.fillingTaskHint);
        refreshAnswerViews();
        submitButton = (CountDownTextView) questionView.findViewById(R.id.btn_filling_question_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // Binds the submit button to the task item's countdown through AppHelper.bindCountDown.
        AppHelper.bindCountDown(submitButton, getTaskItem());
        updateSubmitButton();
        ImageLoader loader = ImageLoader.getInstance();
        String url = ImageLoader.formatUrl(item.img);
        int size = ImageLoader.imageSize;
        loader.load(url, questionImage, size, size, false);
        placeholder1.setVisibility(View.GONE);
        placeholder2.setVisibility(View.GONE);
        container.addView(questionView);
    }

    /**
     * 根据是否已打开过APP更新提交按钮和输入提示
     */
    public void updateSubmitButton() {
        // Once the app has been launched, the button turns green and the hint shows
        // submitDelayTime in seconds. Until then it stays gray and asks for the shaded text.
        try {
            if (getTaskItem().haveLaunchedApp()) {
                submitButton.setBackgroundResource(R.drawable.public_button_green);
                answerInput.setHint("请先试玩" + getTaskItem().submitDelayTime + "秒再提交答案");
            } else {
                submitButton.setBackgroundResource(R.drawable.public_button_gray);
                answerInput.setHint("请输入阴影部分文字");
            }
        } catch (Exception e) {
            // 填空题控件未初始化时忽略
        }
    }

    /**
     * Initializes AppHelper with the view's activity and then submits on the background executor,
     * so it is safe to call from a click handler.
     */
    public static void submitAnswer(QuestionTaskItemView itemView, int questionId, int answerIndex, String answer) {
        AppHelper.init(itemView.getActivity());
        ((AppExecutors) AppHelper.instance).backgroundExecutor()
                .execute(new SubmitAnswerTask(itemView, answer, questionId, answerIndex));
    }

    /**
     * These static forwarders let code that holds only a view reference call the matching instance
     * methods.
     */
    public static void refreshAnswerViews(QuestionTaskItemView itemView) {
        itemView.refreshAnswerViews();
    }

    public static void showProgress(QuestionTaskItemView itemView, int size, int currentQuestion) {
        itemView.showProgress(size, currentQuestion);
    }

    public static void showFillingQuestion(QuestionTaskItemView itemView, FillingQuestionBean item) {
        itemView.showFillingQuestion(item);
    }

    public static void showChoiceQuestion(QuestionTaskItemView itemView, QuestionBean item) {
        itemView.showChoiceQuestion(item);
    }

    public static void showHintDialog(QuestionTaskItemView itemView, String msg) {
        itemView.showHintDialog(msg);
    }

    public static void showWrongAnswerDialog(QuestionTaskItemView itemView, String title, String subTitle,
                                             String description) {
        itemView.showWrongAnswerDialog(title, subTitle, description);
    }

    /**
     * The raw List is passed unchecked into the List<Stage> parameter.
     */
    public static void showFinishDialog(QuestionTaskItemView itemView, String title, String subtitle, List stages,
                                        boolean flag, boolean needGuideWithdrawal, String homeEntryBeanStr) {
        itemView.showFinishDialog(title, subtitle, stages, flag, needGuideWithdrawal, homeEntryBeanStr);
    }

    public static void clearSelection(QuestionTaskItemView itemView) {
        itemView.clearSelection();
    }

    /**
     * Only the rewards-detail button is routed here. It opens the detail with the item's
     * got_reward and timeline.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_task_rewards_detail) {
            AppHelper.showRewardDetail(getActivity(),getTaskItem().got_reward ,getTaskItem().timeline);
        }
    }
}
