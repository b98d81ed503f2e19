/*
 * View binding for the authentication success dialog: inflate creates the layout, and bind finds
 * the close image and submit text by ID. The result exposes those two views next to the root
 * RelativeLayout. A missing view stops binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_project.R;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public final class DialogAuthSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final NoDoubleClickTextView submitText;

  public DialogAuthSuccessBinding(@NonNull RelativeLayout root,
      @NonNull NoDoubleClickImageView closeImage, @NonNull NoDoubleClickTextView submitText) {
    this.root = root;
    this.closeImage = closeImage;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it afterwards only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id left at
    // the view that was not found.
    missingId: {
      id = R.id.img_close;
      NoDoubleClickImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      NoDoubleClickTextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogAuthSuccessBinding((RelativeLayout) rootView, closeImage, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
