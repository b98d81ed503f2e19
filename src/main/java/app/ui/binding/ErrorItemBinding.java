package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of item_view_error, the "load failed" placeholder of a list. Its one variable is
 * the retry listener, which the Impl sets on the root layout.
 */
public abstract class ErrorItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvError;

    @Nullable
    public View.OnClickListener mOnRetryClickListener;

    public ErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvError = tvError;
    }

    public abstract void setOnRetryClickListener(@Nullable View.OnClickListener onRetryClickListener);
}
