/*
 * Abstract data binding for a dialog layout with two views, a close button and an image, and no
 * bindable variables, so nothing needs setting after inflating. Instances come only from the
 * static inflate methods, which hand the layout id to ViewDataBinding.inflateInternal with the
 * default binding component.
 */
package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * How-to dialog of the super withdraw: one picture and a close button.
 * Layout: dialog_how_finish_nsw.xml.
 */
public abstract class ImageDialogBinding extends ViewDataBinding {
    @NonNull
    public final NoDoubleClickImageView closeButton;

    @NonNull
    public final ImageView imageView;

    public ImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, NoDoubleClickImageView closeButton, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root view still has to be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImageDialogBinding>inflateInternal(inflater, R.layout.dialog_how_finish_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
