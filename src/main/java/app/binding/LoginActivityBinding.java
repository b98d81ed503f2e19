/*
 * Binds the login screen's views to a LoginViewModel, whose integer type LiveData decides whether
 * the password login block or the content block is shown and which label text appears. A new view
 * model, a change of the observed type or invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and pushes the derived visibility
 * and text to the views, with the flags guarded by synchronizing on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.landario.module_project.R;
import com.landario.module_project.login.LoginViewModel;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

import app.BindingVariables;

public class LoginActivityBinding extends LoginBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots 4–13 of the bindings array so that mapBindings also finds views
        // without binding expressions; slots 0–3 hold the root, the password login block, the
        // content block and the label.
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.ll_back, 5);
        sViewsWithIds.put(R.id.img_logo, 6);
        sViewsWithIds.put(R.id.ed_accout, 7);
        sViewsWithIds.put(R.id.ed_pass, 8);
        sViewsWithIds.put(R.id.ll_accout_login, 9);
        sViewsWithIds.put(R.id.ll_agree, 10);
        sViewsWithIds.put(R.id.iv_agree, 11);
        sViewsWithIds.put(R.id.tv_protocol, 12);
        sViewsWithIds.put(R.id.tv_user, 13);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout llContent;

    public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0–13, and no layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the type LiveData, registered in slot 0.
        super(bindingComponent, root, 1
                , (NoDoubleClickLinearLayout) bindings[2]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (NoDoubleClickLinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (NoDoubleClickLinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (NoDoubleClickTextView) bindings[12]
                , (NoDoubleClickTextView) bindings[13]
                );
        // The views that carry expressions have their layout tags cleared once they are mapped.
        this.llPasswordLogin.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llContent = (LinearLayout) bindings[3];
        this.llContent.setTag(null);
        this.loginTypeText_view.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks full invalidation, 0x2 a new view model and 0x1 a change of its
                // type value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.landario.module_project.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.landario.module_project.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered through updateLiveDataRegistration in
                // executeBindings.
                return onTypeChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onTypeChanged(MutableLiveData<java.lang.Integer> Type, int fieldId) {
        // Only a whole-value notification marks the binding dirty; other field ids are ignored and
        // return false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer typeGetValue = null;
        boolean typeNotZero = false;
        boolean typeIsZero = false;
        int contentVisibility = 0;
        java.lang.String loginTypeText = null;
        int passwordLoginVisibility = 0;
        LoginViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.Integer> typeGetType = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.type
                    typeGetType = viewModel.type;
                }
            // Registering again on every pass follows a replaced view model; with null, the old
            // LiveData is no longer observed.
            updateLiveDataRegistration(0, typeGetType);

            if (typeGetType != null) {
                // read viewModel.type.getValue()
                typeGetValue = typeGetType.getValue();
            }

            // A null view model or an unset value unboxes to 0, which selects the password login
            // layout.
            int typeValue = ViewDataBinding.safeUnbox(typeGetValue);
            typeNotZero = typeValue != 0;
            typeIsZero = typeValue == 0;

            if((dirtyFlags & 0x7L) != 0) {
                if(typeNotZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(typeIsZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
        // a non-zero type shows the content block, zero shows the password login
        contentVisibility = ((typeNotZero) ? (View.VISIBLE) : (View.GONE));
        // Example: a type of 1 makes typeIsZero false, so the second label is shown and the
        // password block is hidden.
        loginTypeText = ((typeIsZero) ? ("账号登录") : ("微信登录"));
        passwordLoginVisibility = ((typeIsZero) ? (View.VISIBLE) : (View.GONE));
        }
        // The views are touched only when one of the three input bits was set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.llPasswordLogin.setVisibility(passwordLoginVisibility);
            this.llContent.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.loginTypeText_view, loginTypeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
