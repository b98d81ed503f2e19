/*
 * Abstract data binding base for a config item row. It stores the sub-title, progress, comment, go
 * button, status and bottom divider views handed in by its subclass, and declares a bindable
 * MyConfigEntity. MyConfigBindingImpl fills these fields from its binding array and implements
 * setConfig, which stores the entity and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.bean.MyConfigEntity;
import com.belnelin.common_dear.widget.MyProgressView;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public abstract class MyConfigBinding extends ViewDataBinding {
  /**
   * 二级标题
   */
  @NonNull
  public final TextView subTitleView;

  /**
   * 进度视图
   */
  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final NoDoubleClickTextView goButton;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final View bottomDivider;

  /**
   * Written by setConfig and read by executeBindings in MyConfigBindingImpl.
   */
  @Bindable
  public MyConfigEntity mConfig;

  public MyConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subTitleView, MyProgressView progressView, TextView commentView,
      NoDoubleClickTextView goButton, TextView statusView, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleView = subTitleView;
    this.progressView = progressView;
    this.commentView = commentView;
    this.goButton = goButton;
    this.statusView = statusView;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setConfig(@Nullable MyConfigEntity config);
}
