/*
 * View binding for the dialog_shanhu_back layout. inflate creates the view tree and hands it to
 * bind, which looks up the cancel and OK buttons by id and wraps them with the root. A missing
 * view makes bind throw a NullPointerException naming the id, so callers get either a complete
 * binding or an exception.
 */
package app.promo.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_ad.R;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public final class ShanhuBackDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickTextView cancelButton;

  @NonNull
  public final NoDoubleClickTextView okButton;

  public ShanhuBackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickTextView cancelButton, @NonNull NoDoubleClickTextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanhuBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanhuBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches, so the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_shanhu_back, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanhuBackDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_cencal;
      NoDoubleClickTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      NoDoubleClickTextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ShanhuBackDialogBinding((LinearLayout) rootView, cancelButton, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
