/*
 * Wraps one inflated row of the lantern ticker list and holds its face image, nickname and title
 * text. Only the three-argument inflate exists, so every caller states its parent and whether to
 * attach. inflate adds the root to parent only when asked, then calls bind, which checks three ids
 * in order and throws a NullPointerException naming the first one missing.
 */
package lantern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_lantern.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for item_lantern_poll: one user of the lantern ticker, with face, nickname and the
 * lantern lit.
 */
public final class LanternPollItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RoundedImageView faceImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView titleText;

    public LanternPollItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView faceImage,
            @NonNull TextView nicknameText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.faceImage = faceImage;
        this.nicknameText = nicknameText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For list rows, callers typically pass the list as parent with attachToParent false so the
     * row gets the list's layout params without being added; true needs a non-null parent.
     */
    @NonNull
    public static LanternPollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lantern_poll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanternPollItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the missing view, leading to the
        // single error path below.
        missingId: {
            id = R.id.iv_lantern_poll_face;
            RoundedImageView faceImage = rootView.findViewById(id);
            if (faceImage == null) {
                break missingId;
            }
            id = R.id.tv_lantern_poll_nickname;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.tv_lantern_poll_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // The row's root must be a LinearLayout, because the passed view is cast directly.
            return new LanternPollItemBinding((LinearLayout) rootView, faceImage, nicknameText, titleText);
        }
        // Builds the message from the resource name of the id that failed; reaching this point
        // always ends in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
