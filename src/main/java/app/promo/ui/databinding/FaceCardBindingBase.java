/*
 * Holds the face card's container, image and title as final fields, set once by the constructor;
 * the container is also the layout root.
 */
package app.promo.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tz.sdk.core.ui.ADContainer;

public abstract class FaceCardBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final ADContainer adContainer;
  @NonNull
  public final RoundedImageView faceImage;
  @NonNull
  public final TextView titleText;

  /**
   * Takes views already cast by FaceCardBinding; nothing here checks them for null.
   */
  public FaceCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ADContainer adContainer, RoundedImageView faceImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.faceImage = faceImage;
    this.titleText = titleText;
  }
}
