/*
 * Abstract data-binding holder for a payment record row: a rounded avatar, a container, an amount
 * shown in a DinTextView, and title and subtitle texts, plus a bindable PaymentPageInfoTaskEntity.
 * The constructor passes the binding component, the root and the count of observed local fields to
 * ViewDataBinding, then stores each view. setPageInfo is abstract, so a subclass must supply how
 * the entity is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.payment_record.PaymentPageInfoTaskEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.widget.DinTextView;

public abstract class PaymentTaskBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public PaymentPageInfoTaskEntity pageInfo;

  public PaymentTaskBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView avatar, LinearLayout container, DinTextView amountText, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPageInfo(@Nullable PaymentPageInfoTaskEntity pageInfo);
}
