/*
 * Abstract data binding for a dialog layout with a close button and a message text view, and no
 * bindable variables. Because nothing is bound, callers set the message text and the close click
 * directly on the two public view fields after inflating through the static inflate methods.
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
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * Rules dialog of the super withdraw: an HTML text and a close button.
 * Layout: dialog_rule_nsw.xml.
 */
public abstract class RichTextBinding extends ViewDataBinding {
    @NonNull
    public final NoDoubleClickImageView closeButton;

    @NonNull
    public final TextView messageText;

    public RichTextBinding(Object _bindingComponent, View _root, int _localFieldCount, NoDoubleClickImageView closeButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.messageText = messageText;
    }

    @NonNull
    public static RichTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root view is returned unattached and must be added by the
        // caller.
        return ViewDataBinding.<RichTextBinding>inflateInternal(inflater, R.layout.dialog_rule_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
