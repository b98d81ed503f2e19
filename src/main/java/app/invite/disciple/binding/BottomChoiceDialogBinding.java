/*
 * View binding for a bottom choice dialog layout: inflate turns the layout into views, and bind
 * looks up the five text views by id and returns a binding that holds them together with the root.
 * The root is cast to LinearLayout, so the layout's top element must be one. getRoot returns that
 * root for use as the dialog's content.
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
 * View binding for dialog_bottom_choice: four options and a cancel row.
 */
public final class BottomChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvCancel;

  public BottomChoiceDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvOption1,
      @NonNull TextView tvOption2, @NonNull TextView tvOption3, @NonNull TextView tvOption4,
      @NonNull TextView tvCancel) {
    this.root = root;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so when attachToParent is true the
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChoiceDialogBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a view is missing the error below names that
    // view; the labeled block lets each failed lookup jump past the return.
    int id;
    missingId: {
      id = R.id.tv_option1;
      TextView tvOption1 = rootView.findViewById(id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = rootView.findViewById(id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option3;
      TextView tvOption3 = rootView.findViewById(id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option4;
      TextView tvOption4 = rootView.findViewById(id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new BottomChoiceDialogBinding((LinearLayout) rootView, tvOption1, tvOption2,
          tvOption3, tvOption4, tvCancel);
    }
    // Reached only through a break: for example, if tv_option3 is absent, id is R.id.tv_option3
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
