/*
 * View binding for the widget_title layout. inflate builds the view tree and hands it to bind,
 * which finds each child by id and passes them all to the constructor in one call. The root must
 * be a LinearLayout, and container is that same root object rather than a separate child. If any
 * required id is absent, bind throws NullPointerException naming the resource of the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.common_dear.R;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.belnelin.common_dear.widget.NoDoubleClickRelativeLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public final class TitleBarBinding implements ViewBinding {
    /**
     * The LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View icLine;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final NoDoubleClickImageView rightIcon;

    /**
     * Same object as rootView, since bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NoDoubleClickTextView rightText;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Clickable area around the back icon, found by id v_back.
     */
    @NonNull
    public final NoDoubleClickRelativeLayout backButtonArea;

    /**
     * Clickable area found by id v_cha.
     */
    @NonNull
    public final NoDoubleClickRelativeLayout cancelArea;

    public TitleBarBinding(@NonNull LinearLayout rootView, @NonNull View icLine,
            @NonNull ImageView backIcon, @NonNull NoDoubleClickImageView rightIcon,
            @NonNull LinearLayout container, @NonNull NoDoubleClickTextView rightText,
            @NonNull TextView subTitle, @NonNull TextView title,
            @NonNull NoDoubleClickRelativeLayout backButtonArea,
            @NonNull NoDoubleClickRelativeLayout cancelArea) {
        this.rootView = rootView;
        this.icLine = icLine;
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.rightText = rightText;
        this.subTitle = subTitle;
        this.title = title;
        this.backButtonArea = backButtonArea;
        this.cancelArea = cancelArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the layout root, not the parent, is returned and
        // can be bound.
        View root = inflater.inflate(R.layout.widget_title, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing id is reported.
        int id;
        // Each failed lookup breaks out with id still holding the id that failed, so the code
        // after the block can name it.
        missingId: {
            id = R.id.ic_line;
            View icLine = rootView.findViewById(id);
            if (icLine == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // The casts throw ClassCastException if a view with the right id has a different type
            // in the layout.
            ImageView backIcon = (ImageView) rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_right;
            NoDoubleClickImageView rightIcon = (NoDoubleClickImageView) rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            // Needs no lookup, so it cannot fail; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_right;
            NoDoubleClickTextView rightText = (NoDoubleClickTextView) rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView subTitle = (TextView) rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_back;
            NoDoubleClickRelativeLayout backButtonArea = (NoDoubleClickRelativeLayout) rootView.findViewById(id);
            if (backButtonArea == null) {
                break missingId;
            }

            id = R.id.v_cha;
            NoDoubleClickRelativeLayout cancelArea = (NoDoubleClickRelativeLayout) rootView.findViewById(id);
            if (cancelArea == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed.
            return new TitleBarBinding((LinearLayout) rootView, icLine, backIcon, rightIcon,
                    container, rightText, subTitle, title, backButtonArea, cancelArea);
        }
        // Turns the numeric id into its full resource name for the message, for example a missing
        // tv_title gives that resource's qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
