/*
 * Fills a task-list row from a TaskEntity: the logo URL goes to logoImage, title and subtitle to
 * their TextViews, and incomeAll, truncated to a whole number and shown as "+N元", to amountText.
 * setEntity sets dirty bit 0x1 and invalidateAll bit 0x2; either makes executeBindings read the
 * entity fields again and rewrite all four views. The tag layout and tag text in slots 5 and 6 are
 * only handed to the base class and have no bindings.
 */
package task.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.module_task.R;
import com.landario.common_conmon.DataBindingManager;
import com.belnelin.common_dear.bean.TaskEntity;
import task.BR;

public class TaskEntryItemBinding extends TaskEntryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These two ids fill slots 5 and 6, which become the base class's containerLayout and
        // titleText.
        sViewsWithIds.put(R.id.ll_tag, 5);
        sViewsWithIds.put(R.id.tv_tag, 6);
    }

    // views
    @NonNull
    public final com.belnelin.common_dear.widget.NoDoubleClickLinearLayout rootLayout;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView logoImage;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;

    @Override
    public void setEntity(@Nullable TaskEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 marks a new entity; executeBindings' 0x3 mask makes it rebind every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        // The locked copy-and-clear lets a setEntity call during binding start another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float entityIncomeAll = 0.0f;
        java.lang.String entitySubTitle = null;
        java.lang.String entityTitle = null;
        java.lang.String entityLogo = null;
        TaskEntity entity = mEntity;
        java.lang.String incomeAllWithUnit = null;
        java.lang.String incomeAllWithSign = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the strings stay null and income stays 0.0f, giving "+0元".
            if (entity != null) {
                // read entity.subTitle
                entitySubTitle = entity.subTitle;
                // read entity.incomeAll
                entityIncomeAll = entity.incomeAll;
                // read entity.title
                entityTitle = entity.title;
                // read entity.logo
                entityLogo = entity.logo;
            }


            // read ("+") + ((int) entity.incomeAll)
            incomeAllWithSign = ("+") + ((int) entityIncomeAll);
            // read (("+") + ((int) entity.incomeAll)) + ("元")
            incomeAllWithUnit = (incomeAllWithSign) + ("元");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // amountText receives the built string; for example incomeAll 12.9 casts to 12 and
            // shows "+12元", dropping the fraction.
            DataBindingManager.loadImage(this.logoImage, entityLogo, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, entitySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, incomeAllWithUnit);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/

    public TaskEntryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, logo 1, title 2, subtitle 3, amount 4, then the id-mapped tag views
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TaskEntryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the row tracks no observables.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared after mapping so the tag is free for other use.
        this.rootLayout = (com.belnelin.common_dear.widget.NoDoubleClickLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[2];
        this.titleText2.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[4];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and is inside the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for ids other than BR.entity; a non-TaskEntity value for that id fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.entity == variableId) {
                setEntity((TaskEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, any field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

}
