/*
 * View binding for the dialog_shanhu layout. The inflate overloads build the view tree and call
 * bind, which looks up nine views in a fixed order and binds the included layout through
 * ShanhuIncludeBinding. It then either returns a binding holding every view or throws on the first
 * one it cannot find. The included layout's own views are reached through includeShanhu.
 */
package app.promo.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_ad.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tz.sdk.core.ui.ADContainer;

public final class ShanhuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ADContainer adContainer;

  @NonNull
  public final RoundedImageView adLogo;

  @NonNull
  public final ImageView closeButton;

  /**
   * Nested binding for the included layout, so its views are reached as includeShanhu.titleText
   * and similar.
   */
  @NonNull
  public final ShanhuIncludeBinding includeShanhu;

  @NonNull
  public final LinearLayout huanLayout;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView statusText;

  public ShanhuDialogBinding(@NonNull LinearLayout rootView, @NonNull ADContainer adContainer,
      @NonNull RoundedImageView adLogo, @NonNull ImageView closeButton,
      @NonNull ShanhuIncludeBinding includeShanhu, @NonNull LinearLayout huanLayout,
      @NonNull TextView adDesc, @NonNull TextView adTitle, @NonNull TextView desText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLogo = adLogo;
    this.closeButton = closeButton;
    this.includeShanhu = includeShanhu;
    this.huanLayout = huanLayout;
    this.adDesc = adDesc;
    this.adTitle = adTitle;
    this.desText = desText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanhuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanhuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root; attaching happens below,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shanhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanhuDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in this order and stop at the first null, so a layout missing both tv_des and
    // tv_status reports tv_des.
    missingId: {
      id = R.id.ad_container;
      ADContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.img_ad_logo;
      RoundedImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.include_shanhu;
      View includeShanhu = rootView.findViewById(id);
      if (includeShanhu == null) {
        break missingId;
      }
      // A view found for include_shanhu can still fail here: ShanhuIncludeBinding.bind throws its
      // own NullPointerException naming a missing inner id, and that exception passes straight up
      // before the remaining lookups run.
      ShanhuIncludeBinding binding_includeShanhu = ShanhuIncludeBinding.bind(includeShanhu);

      id = R.id.ll_huan;
      LinearLayout huanLayout = rootView.findViewById(id);
      if (huanLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_des;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ShanhuDialogBinding((LinearLayout) rootView, adContainer, adLogo, closeButton,
          binding_includeShanhu, huanLayout, adDesc, adTitle, desText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
