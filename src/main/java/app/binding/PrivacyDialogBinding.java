/*
 * View binding for the privacy dialog. inflate reads the privacy_dialog layout and hands its root
 * to bind. bind finds the content, detail, no and yes views in that order and builds the binding,
 * or throws a NullPointerException carrying the resource name of the first view not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_project.R;

/**
 * View binding for privacy_dialog. bind() needs a LinearLayout root that holds tv_content,
 * tv_detail, btn_no and btn_yes.
 */
public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  public PrivacyDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvDetail, @NonNull TextView btnNo, @NonNull TextView btnYes) {
    this.root = root;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    // Here parent must be non-null, since it receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. With tv_content present but tv_detail absent, btn_no and
    // btn_yes are never searched and the exception names tv_detail.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.btn_no;
      TextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      return new PrivacyDialogBinding((LinearLayout) rootView, tvContent, tvDetail, btnNo, btnYes);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
