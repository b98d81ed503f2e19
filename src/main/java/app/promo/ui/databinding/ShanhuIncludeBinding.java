/*
 * Wraps the view of an included layout whose root is a RelativeLayout. It has no inflate method
 * and is built through bind from an existing view, as ShanhuDialogBinding.bind does. bind looks up
 * five views by id, reuses the root itself as the content layout, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.promo.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landario.common_ad.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tz.sdk.core.ui.ADContainer;

public final class ShanhuIncludeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ADContainer adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RoundedImageView logoImage;

  /**
   * Same object as rootView; it is taken from the root, not looked up by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView titleText;

  public ShanhuIncludeBinding(@NonNull RelativeLayout rootView, @NonNull ADContainer adContainer,
      @NonNull ImageView closeButton, @NonNull RoundedImageView logoImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView desText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.desText = desText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanhuIncludeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Searched only within this include's root, so a view with the same id outside that subtree
      // is not found here.
      id = R.id.ad_container;
      ADContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.img_shanhu_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_shanhu_logo;
      RoundedImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root was passed in; the cast throws
      // ClassCastException if it is not a RelativeLayout, and id keeps its previous value.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_shanhu_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_shanhu_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Root and content layout both receive the same cast view.
      return new ShanhuIncludeBinding((RelativeLayout) rootView, adContainer, closeButton,
          logoImage, contentLayout, desText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
