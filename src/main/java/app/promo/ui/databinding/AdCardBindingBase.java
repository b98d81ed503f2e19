/*
 * Holds the four ad card views as final fields, set once in the constructor from views the
 * subclass has already mapped and cast; it adds no behaviour of its own.
 */
package app.promo.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tz.sdk.core.ui.ADContainer;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public abstract class AdCardBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final ADContainer adContainer;
  @NonNull
  public final RoundedImageView logoImage;
  @NonNull
  public final NoDoubleClickTextView actionButton;
  @NonNull
  public final TextView titleText;

  /**
   * The local field count goes straight to ViewDataBinding; AdCardBinding passes 0 because its
   * layout observes nothing.
   */
  public AdCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ADContainer adContainer, RoundedImageView logoImage, NoDoubleClickTextView actionButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.logoImage = logoImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
