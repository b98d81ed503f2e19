/*
 * View binding for dialog_id_info. bind checks the four child views one by one and builds the
 * binding only when all are present, so every field of a returned binding is non-null. inflate
 * inflates without attaching, adds the root to the parent when asked, and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_project.R;

/**
 * View binding for dialog_id_info (IdInfoDialog): the close icon, the ID line, the optional detail
 * line and the help button. bind fails fast, naming the first id it cannot find.
 */
public final class DialogIdInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView toHelp;

    /**
     * Takes views that were already found and checks nothing itself; bind is the path that
     * verifies them.
     */
    public DialogIdInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView tvId,
                               @NonNull TextView tvDetail, @NonNull TextView toHelp) {
        this.rootView = rootView;
        this.close = close;
        this.tvId = tvId;
        this.tvDetail = tvDetail;
        this.toHelp = toHelp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the parent's layout params while
        // attaching only on request. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_id_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIdInfoBinding bind(@NonNull View rootView) {
        // The views are checked in the order close, tv_id, tv_detail, to_help. If both tv_id and
        // to_help are missing, the exception names tv_id.
        ImageView close = rootView.findViewById(R.id.close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close));
        }
        TextView tvId = rootView.findViewById(R.id.tv_id);
        if (tvId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_id));
        }
        TextView tvDetail = rootView.findViewById(R.id.tv_detail);
        if (tvDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_detail));
        }
        TextView toHelp = rootView.findViewById(R.id.to_help);
        if (toHelp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.to_help));
        }
        // The root cast throws a ClassCastException if the layout's top view is not a
        // LinearLayout.
        return new DialogIdInfoBinding((LinearLayout) rootView, close, tvId, tvDetail, toHelp);
    }
}
