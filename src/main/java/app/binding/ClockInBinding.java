/*
 * Abstract data binding base for the clock-in layout. It keeps the clock-in image view and a
 * bindable DaKaEntity field. The subclass supplies the views, and this base forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.daka.DaKaEntity;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;

public abstract class ClockInBinding extends ViewDataBinding {
  @NonNull
  public final NoDoubleClickImageView clockInImage;

  @Bindable
  public DaKaEntity mClockIn;

  public ClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDoubleClickImageView signImage, ImageView iconImage, NoDoubleClickImageView clockInImage,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockInImage = clockInImage;
  }
}
