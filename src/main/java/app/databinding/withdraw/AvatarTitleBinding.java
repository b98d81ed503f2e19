/*
 * Data binding base for the dialog_time_nsw layout. It keeps the avatar image and the confirm
 * button, and declares coinCount as its one bindable value with an abstract setter. It inflates
 * through ViewDataBinding, which creates the subclass the data binding library maps to that
 * layout.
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
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Extend-time dialog: the user's avatar and the hours offered.
 * Layout: dialog_time_nsw.xml.
 */
public abstract class AvatarTitleBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final NoDoubleClickTextView confirmButton;

    /**
     * Holds 0 until setCoinCount is called.
     */
    @Bindable
    public int coinCount;

    public AvatarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatarImage, NoDoubleClickTextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.confirmButton = confirmButton;
    }

    public abstract void setCoinCount(@Nullable int coinCount);

    @NonNull
    public static AvatarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated with the default component set through DataBindingUtil, so custom
        // adapters registered there apply to this dialog.
        return ViewDataBinding.<AvatarTitleBinding>inflateInternal(inflater, R.layout.dialog_time_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
