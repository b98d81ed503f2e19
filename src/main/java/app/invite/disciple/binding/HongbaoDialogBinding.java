/*
 * Inflates or wraps the hongbao dialog layout and returns typed references to its open and close
 * buttons and to the result block's amount and count views. Both inflate paths end in bind, which
 * checks the five required children in order (btn_open, btn_close, layout_result, tv_amount,
 * tv_count) and throws on the first one not found. Nothing is cached: every bind call searches the
 * view tree again.
 */
package app.invite.disciple.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_invite.R;

/**
 * View binding for dialog_hongbao: the open and close buttons, the result block with the amount
 * and count. HongbaoDialog finds ll_face and tv_tips itself.
 */
public final class HongbaoDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  public HongbaoDialogBinding(@NonNull LinearLayout root, @NonNull TextView btnOpen,
      @NonNull ImageView btnClose, @NonNull LinearLayout layoutResult, @NonNull TextView tvAmount,
      @NonNull TextView tvCount) {
    this.root = root;
    this.btnOpen = btnOpen;
    this.btnClose = btnClose;
    this.layoutResult = layoutResult;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated root. Attachment, when asked
    // for, happens through addView with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that child's id. For example, if btn_open and
    // btn_close are found but layout_result is not, id is R.id.layout_result and the exception
    // names that resource.
    missingId: {
      id = R.id.btn_open;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // findViewById searches the whole subtree from rootView, so tv_amount and tv_count are found
      // wherever they sit under it.
      id = R.id.layout_result;
      LinearLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to LinearLayout and must be
      // one.
      return new HongbaoDialogBinding((LinearLayout) rootView, btnOpen, btnClose, layoutResult,
          tvAmount, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
