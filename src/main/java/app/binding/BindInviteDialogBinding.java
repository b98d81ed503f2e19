/*
 * View binding for the invite-code dialog: inflate builds the layout, and bind resolves the input
 * field and two clickable layouts by ID. It fails with a NullPointerException naming the first ID
 * that is missing. The container field is not looked up; it is the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_project.R;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;

public final class BindInviteDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText inviteCodeInput;

  @NonNull
  public final NoDoubleClickLinearLayout buttonLayout;

  @NonNull
  public final NoDoubleClickLinearLayout kefuLayout;

  @NonNull
  public final LinearLayout container;

  public BindInviteDialogBinding(@NonNull LinearLayout root, @NonNull EditText inviteCodeInput,
      @NonNull NoDoubleClickLinearLayout buttonLayout,
      @NonNull NoDoubleClickLinearLayout kefuLayout, @NonNull LinearLayout container) {
    this.root = root;
    this.inviteCodeInput = inviteCodeInput;
    this.buttonLayout = buttonLayout;
    this.kefuLayout = kefuLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BindInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent afterwards only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindInviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, and the
    // code after the block turns it into the error message.
    missingId: {
      id = R.id.edit_text;
      EditText inviteCodeInput = rootView.findViewById(id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      NoDoubleClickLinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      NoDoubleClickLinearLayout kefuLayout = rootView.findViewById(id);
      if (kefuLayout == null) {
        break missingId;
      }

      // Same object as root, cast again, so both fields refer to the LinearLayout passed to bind.
      LinearLayout container = (LinearLayout) rootView;

      return new BindInviteDialogBinding((LinearLayout) rootView, inviteCodeInput, buttonLayout,
          kefuLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
