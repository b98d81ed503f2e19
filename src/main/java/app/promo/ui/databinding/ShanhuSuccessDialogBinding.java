/*
 * View binding for the dialog_shanhu_success layout, a RelativeLayout holding a title, content
 * text and an OK button. inflate creates the tree and passes it to bind, which looks up the three
 * views in turn. bind either returns a binding over them or throws a NullPointerException naming
 * the first missing id.
 */
package app.promo.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_ad.R;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public final class ShanhuSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final NoDoubleClickTextView okButton;

  @NonNull
  public final TextView titleText;

  public ShanhuSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull NoDoubleClickTextView okButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanhuSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanhuSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the binding is built on
    // the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_shanhu_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanhuSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookup order of content, OK and title decides which id the error names when several
      // are missing.
      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      NoDoubleClickTextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ShanhuSuccessDialogBinding((RelativeLayout) rootView, contentText, okButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
