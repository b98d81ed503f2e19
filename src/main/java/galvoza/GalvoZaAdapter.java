/*
 * Shows a list of GalvoZaEntity items in rows inflated from item_task_wall, binding each entity
 * through data binding; implementing LoadMoreModule turns on the adapter library's load-more
 * paging support.
 */
package galvoza;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.module_sdk_task_wall.R;
import com.landario.module_sdk_task_wall.GalvoZaEntity;

import app.modules.galvoza.databinding.GalvoZaItemBinding;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GalvoZaAdapter extends BaseQuickAdapter<GalvoZaEntity, BaseDataBindingHolder<GalvoZaItemBinding>> implements LoadMoreModule {

    public GalvoZaAdapter() {
        super(R.layout.item_task_wall);
    }

    @Override
    public void convert(BaseDataBindingHolder<GalvoZaItemBinding> holder, GalvoZaEntity entity) {
        GalvoZaItemBinding binding = holder.getDataBinding();
        // Rows with no binding or with a null entity are left untouched.
        if (binding!=null&&entity!=null){
            binding.setEntity(entity);
            binding.executePendingBindings();
        }
    }
}
