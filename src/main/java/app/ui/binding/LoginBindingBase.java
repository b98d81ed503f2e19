package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The no-login layout with its one variable, the click listener that NoLoginBindingImpl sets on
 * the root layout.
 */
public abstract class LoginBindingBase extends NoLoginBindingBase {
    @Nullable
    protected View.OnClickListener clickListener;

    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, LinearLayout root, TextView tvNoLogin
        ) {
        super(_bindingComponent, _root, _localFieldCount, imageView, root, tvNoLogin);
    }
}
