/*
 * Abstract data binding for a dialog layout with one cancel button, a message text view and no
 * bindable variables. Since there are no setters, callers fill messageText and set the button's
 * click handling directly on the public fields after inflating through the static inflate methods.
 */
package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * A message with links and one button (可提现说明).
 * Layout: dialog_can_not_withdraw_nsw.xml.
 */
public abstract class RichTextConfirmBinding extends ViewDataBinding {
    @NonNull
    public final NoDoubleClickTextView cancelButton;

    @NonNull
    public final TextView messageText;

    public RichTextConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, NoDoubleClickTextView cancelButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @NonNull
    public static RichTextConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root, for
        // example as a dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RichTextConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RichTextConfirmBinding>inflateInternal(inflater, R.layout.dialog_can_not_withdraw_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
