/*
 * Abstract data binding for the valid-count header row. It holds the two bindable values that the
 * provider sets on each bind: the click listener and the entity.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

public abstract class TotalDiscipleInviteNumHeadBinding extends ViewDataBinding {

    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public TotalDiscipleEntity entity;

    public TotalDiscipleInviteNumHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * DiscipleInviteNumHeadProvider calls this only with a non-null item.
     */
    public abstract void setEntity(@Nullable TotalDiscipleEntity entity);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
