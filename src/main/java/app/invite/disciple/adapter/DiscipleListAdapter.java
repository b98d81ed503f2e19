/*
 * A multi-type list adapter with load-more support. It registers one provider per row kind and
 * chooses among them by each entity's viewType field. The item provider reports clicks and the
 * search provider reports keyword searches through small listeners. The adapter forwards both to a
 * single OnDiscipleActionListener set by the fragment. It also keeps the search provider so the
 * fragment can clear the search box.
 */
package app.invite.disciple.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class DiscipleListAdapter extends BaseProviderMultiAdapter<TotalDiscipleEntity> implements LoadMoreModule {

    public OnDiscipleActionListener listener;

    /**
     * Kept so that clearSearch can reach the bound search row.
     */
    public final DiscipleSearchProvider searchProvider;

    /**
     * Each provider's getItemViewType (1 to 6) must match a value returned by getItemType,
     * otherwise that kind of row has no provider.
     */
    public DiscipleListAdapter(){
        super();
        addItemProvider(new DiscipleBottomProvider());
        addItemProvider(new DiscipleHeadProvider());
        addItemProvider(new DiscipleNoDataProvider());
        addItemProvider(new DiscipleInviteNumHeadProvider());

        DiscipleItemProvider itemProvider = new DiscipleItemProvider();
        itemProvider.setItemClickListener((position, item) -> dispatchItemClick(position, item));
        addItemProvider(itemProvider);

        searchProvider = new DiscipleSearchProvider();
        searchProvider.setSearchListener(key -> dispatchSearch(key));
        addItemProvider(searchProvider);
    }

    /**
     * Both dispatch methods need setListener to have been called before any search or click
     * reaches them.
     */
    private void dispatchSearch(String key) {
        listener.onSearch(key);
    }

    private void dispatchItemClick(int position, TotalDiscipleEntity item) {
        listener.onItemClick(position, item);
    }

    // 1 底部栏, 2 列表头, 3 无数据, 4 有效人数头, 5 徒弟条目, 6 搜索栏；未知类型按徒弟条目处理
    @Override
    public int getItemType(List<? extends TotalDiscipleEntity> data, int position) {
        // Example: an entity with viewType 3 gets the no-data row, while one with viewType 9 falls
        // through and is drawn as a disciple row.
        if(data.get(position).viewType == 1){
            return 1;
        }else if(data.get(position).viewType == 2){
            return 2;
        }else if(data.get(position).viewType == 3){
            return 3;
        }else if(data.get(position).viewType == 4){
            return 4;
        }else if(data.get(position).viewType == 5){
            return 5;
        }else if(data.get(position).viewType == 6){
            return 6;
        }
        return 5;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setListener(OnDiscipleActionListener listener) {
        this.listener = listener;
    }

    public void clearSearch() {
        if(searchProvider != null){
            searchProvider.clearSearch();
        }
    }

    public interface OnDiscipleActionListener{
        void onSearch(String key);
        void onItemClick(int position, TotalDiscipleEntity item);
    }

}
