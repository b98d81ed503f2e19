/*
 * Abstract data-binding base for the footer row layout. It declares no variables and only forwards
 * its constructor arguments to ViewDataBinding.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TotalDiscipleBottomBindingBase extends ViewDataBinding {

    public TotalDiscipleBottomBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
