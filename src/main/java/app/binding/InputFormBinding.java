/*
 * Abstract data binding base for a form with two text inputs and a submit text. The constructor
 * stores those three views and hands the binding component, root and field count to
 * ViewDataBinding. The title view argument is not kept in a field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.belnelin.common_dear.widget.TitleView;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final NoDoubleClickTextView submitText;

  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, NoDoubleClickTextView submitText,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.submitText = submitText;
  }
}
