/*
 * Inflates or wraps the file-download dialog layout and exposes its root LinearLayout and its
 * single image view. Both inflate overloads end in bind, which requires the image view by id and
 * throws a NullPointerException naming it when it is absent.
 */
package app.invite.disciple.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_invite.R;

/**
 * View binding for dialog_file_download: the root (layout_root, also the click target) and the
 * image.
 */
public final class FileDownloadDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView ivImage;

  public FileDownloadDialogBinding(@NonNull LinearLayout layoutRoot, @NonNull ImageView ivImage) {
    this.layoutRoot = layoutRoot;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return layoutRoot;
  }

  @NonNull
  public static FileDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's own root. The optional addView
    // then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // rootView itself becomes layoutRoot, so it must be a LinearLayout.
      return new FileDownloadDialogBinding((LinearLayout) rootView, ivImage);
    }
    // Reached only when iv_image is missing. getResourceName turns the int id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
