/*
 * Inflates or wraps the confirm-disciple dialog layout and holds typed references to its root and
 * two buttons. Both inflate overloads end in bind, which looks up each required child by id and
 * builds the binding only if every one is found. Callers then read the public fields or call
 * getRoot.
 */
package app.invite.disciple.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_invite.R;

/**
 * View binding for dialog_confirm_disciple: the cancel and confirm buttons.
 */
public final class ConfirmDiscipleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  public ConfirmDiscipleDialogBinding(@NonNull LinearLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmDiscipleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDiscipleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated layout rather than the parent is returned and
    // bound. Attaching, when asked for, happens through addView afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_confirm_disciple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDiscipleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a lookup that returns null breaks out with id still holding that view's id,
    // so the message below names the first missing view. Reaching the return means both were
    // found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root passed in must be the layout's LinearLayout, or the cast throws
      // ClassCastException.
      return new ConfirmDiscipleDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
