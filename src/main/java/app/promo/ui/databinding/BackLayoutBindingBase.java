/*
 * Holds the five back-page views as final public fields, assigned once in the constructor from
 * views the subclass has already looked up and cast.
 */
package app.promo.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.TitleView;

public abstract class BackLayoutBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView imgBg;
  @NonNull
  public final CustomRecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final DinTextView finishText;
  @NonNull
  public final TitleView titleView;

  /**
   * Parameter order must stay in step with the slots BackLayoutBinding passes, which are 2, 4, 1,
   * 3 and 5 in that order.
   */
  public BackLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, CustomRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      DinTextView finishText, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.finishText = finishText;
    this.titleView = titleView;
  }
}
