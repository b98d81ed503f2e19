/*
 * Abstract data binding for a dialog layout: it keeps the four views found in the inflated layout
 * and two bindable values, a nickname and a coin count. Callers get an instance from the static
 * inflate methods and then push values through the setters. The setters are abstract, so a
 * concrete subclass writes the values into the views.
 */
package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Opening dialog: the user, the amount of the day and the time left.
 * Layout: dialog_reward_nsw.xml.
 */
public abstract class CountdownAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final NoDoubleClickTextView closeButton;

    @Bindable
    public String nickName;

    @Bindable
    public int coinCount;

    /**
     * Stores the views handed in when the layout is bound; the three leading arguments pass
     * straight to ViewDataBinding.
     */
    public CountdownAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, RoundedImageView avatarImage, TextView countdownText, NoDoubleClickTextView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.avatarImage = avatarImage;
        this.countdownText = countdownText;
        this.closeButton = closeButton;
    }

    public abstract void setNickName(@Nullable String nickName);

    public abstract void setCoinCount(@Nullable int coinCount);

    @NonNull
    public static CountdownAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountdownAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CountdownAvatarBinding>inflateInternal(inflater, R.layout.dialog_reward_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
