/*
 * View binding for the authentication dialog layout: inflate turns the layout into a view tree,
 * and bind looks up each required child by ID and returns a binding whose final fields hold direct
 * references. The lookups run in a fixed order inside a labelled block. The first missing view
 * breaks out while the ID variable still names it, so the thrown NullPointerException reports
 * exactly that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_project.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public final class AuthenticationDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final RoundedImageView faceImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NoDoubleClickTextView submitText;

  @NonNull
  public final TextView privacyText;

  public AuthenticationDialogBinding(@NonNull RelativeLayout root, @NonNull EditText codeInput,
      @NonNull EditText nameInput, @NonNull NoDoubleClickImageView closeImage,
      @NonNull RoundedImageView faceImage, @NonNull TextView nameText,
      @NonNull NoDoubleClickTextView submitText, @NonNull TextView privacyText) {
    this.root = root;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.closeImage = closeImage;
    this.faceImage = faceImage;
    this.nameText = nameText;
    this.submitText = submitText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; when
    // attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.dialog_authentication, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.ed_code;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.img_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_face;
      RoundedImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      NoDoubleClickTextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root itself must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new AuthenticationDialogBinding((RelativeLayout) rootView, codeInput, nameInput,
          closeImage, faceImage, nameText, submitText, privacyText);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // tv_submit is reported with its package and type prefix rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
