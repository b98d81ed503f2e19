/*
 * Abstract data-binding base for a layout with a root LinearLayout and a text view. The
 * constructor passes the component, root and field count to ViewDataBinding and keeps those two
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NothingBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNothing;

    /**
     * The ImageView parameter is not stored, so subclasses reach only rootLayout and tvNothing.
     */
    public NothingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, LinearLayout root, TextView tvNothing
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.tvNothing = tvNothing;
    }
}
