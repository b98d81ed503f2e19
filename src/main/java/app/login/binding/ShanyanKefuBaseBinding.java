/*
 * Holds final references to four views of one layout: a no-double-click row, two plain text views
 * and a no-double-click text view. A subclass constructor hands them in and also passes the
 * binding component, root view and local field count on to ViewDataBinding.
 */
package app.login.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public abstract class ShanyanKefuBaseBinding extends ViewDataBinding {
  @NonNull
  public final NoDoubleClickLinearLayout llOpen;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final NoDoubleClickTextView tvKefu;

  @NonNull
  public final TextView tvTips;

  public ShanyanKefuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDoubleClickLinearLayout llOpen, TextView tvErrorMsg, NoDoubleClickTextView tvKefu,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOpen = llOpen;
    this.tvErrorMsg = tvErrorMsg;
    this.tvKefu = tvKefu;
    this.tvTips = tvTips;
  }
}
