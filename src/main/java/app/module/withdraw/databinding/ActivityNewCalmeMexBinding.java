/*
 * Base binding type for the activity_new_super_withdraw layout. It adds no fields and offers two
 * inflate helpers, both of which go through ViewDataBinding.inflateInternal with the default
 * component.
 */
package app.module.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * 新人5天超级提现 activity: hosts NewCalmeMexFragment (declared in the layout).
 * Layout: activity_new_super_withdraw.xml.
 */
public abstract class ActivityNewCalmeMexBinding extends ViewDataBinding {
    public ActivityNewCalmeMexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityNewCalmeMexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewCalmeMexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent supplies the component set for the whole app, which
        // may be null.
        return ViewDataBinding.<ActivityNewCalmeMexBinding>inflateInternal(inflater, R.layout.activity_new_super_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
