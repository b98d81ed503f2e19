/*
 * Abstract data-binding holder for a welfare panel: three images, of which the first and third are
 * NoDoubleClickImageView, a content LinearLayout and four text views, with a bindable
 * NewWelfareEntity named welfare. The constructor forwards the binding component, the root and the
 * local field count to ViewDataBinding and stores each view as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.my.entity.NewWelfareEntity;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;

public abstract class WelfareBinding extends ViewDataBinding {

  public final NoDoubleClickImageView ivFirst;

  public final ImageView ivSecond;

  public final NoDoubleClickImageView ivThird;

  public final LinearLayout llContent;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final TextView tvFourth;

  @Bindable
  public NewWelfareEntity welfare;

  public WelfareBinding(Object bindingComponent, View root, int localFieldCount, NoDoubleClickImageView ivFirst, ImageView ivSecond, NoDoubleClickImageView ivThird, LinearLayout llContent, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
    super(bindingComponent, root, localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.llContent = llContent;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }
}
