/*
 * Abstract binding for a payment record screen that keeps final references to its back button,
 * list, refresh layout and title view, and a bindable model field. Subclasses implement setModel
 * to take the model their bindings read.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landario.module_project.payment_record.PaymentRecordModel;
import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.belnelin.common_dear.widget.TitleView;

public abstract class PaymentRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final NoDoubleClickImageView ivBack;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @Bindable
  public PaymentRecordModel mModel;

  public PaymentRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDoubleClickImageView ivBack, CustomRecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TitleView titleView) {
    // Passes the observed-field count on to the base binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable PaymentRecordModel model);
}
