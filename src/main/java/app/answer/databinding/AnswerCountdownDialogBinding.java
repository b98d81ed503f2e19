/*
 * Wraps the inflated dialog_answer_countdown tree and keeps its four child views in final fields,
 * each looked up once in the constructor through AnswerDoubleDialogBinding.find. inflate inflates
 * the layout and passes the root to bind. bind casts the root to LinearLayout and builds the
 * binding, so a binding exists only when every required view was found.
 */
package app.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_answer.R;

/**
 * View binding for dialog_answer_countdown (AnswerCountdownDialog): the balance, the "看视频"
 * button, the "下一题" countdown and the native ad's container.
 */
public final class AnswerCountdownDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView btnWatchVideo;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Any id that find cannot locate throws a NullPointerException here, so a constructed binding
     * never has a null field.
     */
    private AnswerCountdownDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvBalance = AnswerDoubleDialogBinding.find(rootView, R.id.tv_balance);
        this.btnWatchVideo = AnswerDoubleDialogBinding.find(rootView, R.id.btn_watch_video);
        this.tvNext = AnswerDoubleDialogBinding.find(rootView, R.id.tv_next);
        this.adContainer = AnswerDoubleDialogBinding.find(rootView, R.id.fl_ad_container);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerCountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerCountdownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params and the
        // attaching happens below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_answer_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerCountdownDialogBinding bind(@NonNull View rootView) {
        return new AnswerCountdownDialogBinding((LinearLayout) rootView);
    }
}
