package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.landario.module_project.login.LoginViewModel;

/**
 * Base of the login screen's binding (layout activity_login), bound by LoginActivityBinding. Its
 * one variable is the LoginViewModel whose type picks the visible login block.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    @NonNull
    public final NoDoubleClickLinearLayout llPasswordLogin;

    @NonNull
    public final TextView loginTypeText_view;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Only the password block and the login type label are stored; the other views are accepted
     * but not kept.
     */
    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            NoDoubleClickLinearLayout llPasswordLogin, EditText edAccout, EditText edPass,
            ImageView imgLogo, ImageView ivAgree, NoDoubleClickLinearLayout llAccoutLogin,
            LinearLayout llAgree, NoDoubleClickLinearLayout llBack, LinearLayout llTop,
            TextView loginTypeText_view, NoDoubleClickTextView tvProtocol, NoDoubleClickTextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPasswordLogin = llPasswordLogin;
        this.loginTypeText_view = loginTypeText_view;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
