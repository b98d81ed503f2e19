/*
 * Abstract data-binding base for a layout with a root LinearLayout and a text view. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and keeps
 * those two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoLoginBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNoLogin;

    /**
     * The ImageView argument is accepted to match the subclass call but is not stored, so only
     * rootLayout and tvNoLogin are reachable from the binding.
     */
    public NoLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, LinearLayout root, TextView tvNoLogin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.tvNoLogin = tvNoLogin;
    }
}
