/*
 * Wraps the inflated dialog_answer_double tree and resolves its nine child views in the
 * constructor. It also owns find, the shared lookup that AnswerCountdownDialogBinding and
 * RewardAdDialogBinding call too, so all three bindings fail the same way when a view is missing.
 * inflate inflates with attach turned off, adds the root to the parent when asked, and then bind
 * casts the root to LinearLayout.
 */
package app.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_answer.R;

/**
 * View binding for dialog_answer_double (AnswerDoubleDialog): the gold of a right answer, the
 * balance, the "看视频翻倍" button with its hint, the claim countdown and the native ad's container.
 */
public final class AnswerDoubleDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView doubledHint;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final LinearLayout btnPrimary;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView videoHint;
    @NonNull
    public final TextView tvClaim;
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Views are resolved in field order, and the first missing id stops construction with the
     * exception from find.
     */
    private AnswerDoubleDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBackground = find(rootView, R.id.iv_background);
        this.tvGold = find(rootView, R.id.tv_gold);
        this.doubledHint = find(rootView, R.id.tv_doubled_hint);
        this.tvBalance = find(rootView, R.id.tv_balance);
        this.btnPrimary = find(rootView, R.id.btn_primary);
        this.tvPrimary = find(rootView, R.id.tv_primary);
        this.videoHint = find(rootView, R.id.tv_video_hint);
        this.tvClaim = find(rootView, R.id.tv_claim);
        this.adContainer = find(rootView, R.id.fl_ad_container);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerDoubleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so the root gets the parent's
        // layout params either way. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_answer_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerDoubleDialogBinding bind(@NonNull View rootView) {
        return new AnswerDoubleDialogBinding((LinearLayout) rootView);
    }

    /** The view of this id, or a NullPointerException naming the missing id. */
    static <V extends View> V find(View root, int id) {
        // V is inferred from the field being assigned, so a view of the wrong class fails with a
        // ClassCastException at the caller's assignment, not inside this method.
        V v = root.findViewById(id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return v;
    }
}
