/*
 * Holds the logo and title views, fixed at construction, and the MySDKEntity that a subclass's
 * setSdkEntity stores and then binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_task.entity.MySDKEntity;

/**
 * Data binding base of one SDK entry of the my page (layout item_sdk_config), bound by
 * ItemSdkConfigBinding.
 */
public abstract class SdkConfigItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;

    /**
     * Assign it through setSdkEntity: writing the field alone marks nothing dirty, so the views
     * are not refreshed.
     */
    @Bindable
    public MySDKEntity mSdkEntity;

    /**
     * The views arrive already cast by the subclass.
     */
    public SdkConfigItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage,
                                TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

    public abstract void setSdkEntity(@Nullable MySDKEntity sdkEntity);
}
