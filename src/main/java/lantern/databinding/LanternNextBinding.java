/*
 * Wraps the inflated next-lantern dialog and holds its two lantern images, the tips text, two
 * alternative rows (countdown and ready) with their texts and buttons, and the link text. inflate
 * adds the root to parent itself only when asked, then calls bind. bind checks nine ids one after
 * another and stops at the first that is missing, reporting its resource name in a
 * NullPointerException. The constructor only stores what bind found, so all ten fields are
 * non-null after a successful bind.
 */
package lantern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_lantern.R;

/**
 * View binding for dialog_lantern_next: the lit and the next lantern, the tips, the countdown row
 * and the ready row (go to the lantern page), and the underlined link.
 */
public final class LanternNextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView currentLanternImage;
    @NonNull
    public final ImageView nextLanternImage;
    @NonNull
    public final TextView tipsText;
    /**
     * The countdown row holds countdownText and actionButton; the binding itself neither shows nor
     * hides either row, so callers choose which one is visible.
     */
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView actionButton;
    /**
     * The ready row holds lanternButton and is a sibling alternative to countdownLayout.
     */
    @NonNull
    public final LinearLayout readyLayout;
    @NonNull
    public final TextView lanternButton;
    @NonNull
    public final TextView linkText;

    public LanternNextBinding(@NonNull LinearLayout rootView, @NonNull ImageView currentLanternImage,
            @NonNull ImageView nextLanternImage, @NonNull TextView tipsText,
            @NonNull LinearLayout countdownLayout, @NonNull TextView countdownText,
            @NonNull TextView actionButton, @NonNull LinearLayout readyLayout,
            @NonNull TextView lanternButton, @NonNull TextView linkText) {
        this.rootView = rootView;
        this.currentLanternImage = currentLanternImage;
        this.nextLanternImage = nextLanternImage;
        this.tipsText = tipsText;
        this.countdownLayout = countdownLayout;
        this.countdownText = countdownText;
        this.actionButton = actionButton;
        this.readyLayout = readyLayout;
        this.lanternButton = lanternButton;
        this.linkText = linkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanternNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanternNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent and the one-argument overload, the root gets no layout params from a
        // parent; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_lantern_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanternNextBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the nine lookups, so the error path always sees the id
        // of the lookup that failed.
        missingId: {
            id = R.id.img_lantern_now;
            ImageView currentLanternImage = rootView.findViewById(id);
            if (currentLanternImage == null) {
                break missingId;
            }
            id = R.id.img_lantern_next;
            ImageView nextLanternImage = rootView.findViewById(id);
            if (nextLanternImage == null) {
                break missingId;
            }
            id = R.id.tv_lantern_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }
            // A container and its child are looked up separately; a missing child still fails even
            // when its row is found.
            id = R.id.ll_countdown;
            LinearLayout countdownLayout = rootView.findViewById(id);
            if (countdownLayout == null) {
                break missingId;
            }
            id = R.id.tv_countdown;
            TextView countdownText = rootView.findViewById(id);
            if (countdownText == null) {
                break missingId;
            }
            id = R.id.tv_action;
            TextView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.ll_ready;
            LinearLayout readyLayout = rootView.findViewById(id);
            if (readyLayout == null) {
                break missingId;
            }
            id = R.id.tv_to_lantern;
            TextView lanternButton = rootView.findViewById(id);
            if (lanternButton == null) {
                break missingId;
            }
            // The link is the last lookup; reaching the constructor means every required id was
            // found.
            id = R.id.tv_link;
            TextView linkText = rootView.findViewById(id);
            if (linkText == null) {
                break missingId;
            }
            // The root view itself is cast to LinearLayout, so the layout's root element must stay
            // a LinearLayout.
            return new LanternNextBinding((LinearLayout) rootView, currentLanternImage, nextLanternImage,
                    tipsText, countdownLayout, countdownText, actionButton, readyLayout, lanternButton, linkText);
        }
        // Converts the failed numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
