/*
 * Wraps the inflated dialog_reward_ad tree and keeps the ad container and the confirm button, both
 * resolved in the constructor through AnswerDoubleDialogBinding.find. inflate inflates with attach
 * turned off, adds the root to the parent when asked, and passes it to bind, which casts it to
 * LinearLayout.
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
 * View binding for dialog_reward_ad (RewardAdDialog): the native ad's container and the confirm
 * button.
 */
public final class RewardAdDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView btnConfirm;

    /**
     * The container is looked up first; a missing fl_ad_container or tv_confirm throws a
     * NullPointerException naming that id.
     */
    private RewardAdDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adContainer = AnswerDoubleDialogBinding.find(rootView, R.id.fl_ad_container);
        this.btnConfirm = AnswerDoubleDialogBinding.find(rootView, R.id.tv_confirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_reward_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardAdDialogBinding bind(@NonNull View rootView) {
        return new RewardAdDialogBinding((LinearLayout) rootView);
    }
}
