/*
 * Abstract binding base for a layout showing one MySDKEntity: it keeps the plain ImageView and the
 * rounded avatar view a subclass hands in, plus the bindable mSdkEntity that setSdkEntity fills.
 */
package task.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_task.entity.MySDKEntity;

public abstract class MySdkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @Bindable
    public MySDKEntity mSdkEntity;

    public MySdkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.makeramen.roundedimageview.RoundedImageView avatarImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }
    /**
     * Implementations store the entity, mark it dirty and request a rebind.
     */
    public abstract void setSdkEntity(@Nullable MySDKEntity SdkEntity);
}
