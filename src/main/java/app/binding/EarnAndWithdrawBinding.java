/*
 * Abstract data binding base for the earnings and withdrawal layout. It holds the avatar image and
 * a bindable MyEarnAndWithdrawEntity, and leaves to the subclass how setEarnAndWithdraw stores the
 * entity and refreshes the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EarnAndWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @Bindable
  public MyEarnAndWithdrawEntity mEarnAndWithdraw;

  public EarnAndWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  /**
   * The parameter is nullable, so callers may pass null to the implementation.
   */
  public abstract void setEarnAndWithdraw(@Nullable MyEarnAndWithdrawEntity earnAndWithdraw);
}
