/*
 * Abstract data-binding base for the list header row layout. It adds no variables and only passes
 * its constructor arguments on to ViewDataBinding.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TotalDiscipleHeadBindingBase extends ViewDataBinding {

    public TotalDiscipleHeadBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
