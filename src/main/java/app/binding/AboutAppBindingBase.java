/*
 * Base type for the about-screen binding. It stores the app name text, version text and title view
 * handed in by the subclass constructor, and forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.widget.TitleView;

public abstract class AboutAppBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TitleView titleView;

  public AboutAppBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView appNameText, TextView versionText, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameText = appNameText;
    this.versionText = versionText;
    this.titleView = titleView;
  }
}
