/*
 * Base for a data-binding layout with no id-mapped views; it only forwards its arguments to
 * ViewDataBinding.
 */
package app.promo.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {

  public SimpleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
