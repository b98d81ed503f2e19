/*
 * Abstract data binding for a dialog layout with an avatar, three digit text views, a cancel
 * button and one bindable float named amount. Callers inflate it through the static inflate
 * methods and then call setAmount. The setter is abstract, so a concrete subclass decides how the
 * amount reaches the views.
 */
package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Come-back-tomorrow dialog: the amount of the next day as digits.
 * Layout: dialog_tomorrow_nsw.xml.
 */
public abstract class VerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final DinTextView digitOne;

    @NonNull
    public final DinTextView digitThree;

    @NonNull
    public final DinTextView digitFour;

    @NonNull
    public final NoDoubleClickTextView cancelButton;

    /**
     * A float, so a decimal amount such as 0.3 is held only approximately, which any code that
     * turns it into separate digits has to allow for.
     */
    @Bindable
    public float amount;

    public VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatarImage, DinTextView digitOne, DinTextView digitThree, DinTextView digitFour, NoDoubleClickTextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.digitOne = digitOne;
        this.digitThree = digitThree;
        this.digitFour = digitFour;
        this.cancelButton = cancelButton;
    }

    public abstract void setAmount(@Nullable float amount);

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VerifyCodeBinding>inflateInternal(inflater, R.layout.dialog_tomorrow_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
