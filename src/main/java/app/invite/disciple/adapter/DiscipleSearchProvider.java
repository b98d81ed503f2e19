/*
 * Renders the search-bar row (viewType 6) and forwards each keyword submitted in its search view
 * to the registered OnSearchListener. It remembers the binding of the most recently bound search
 * row. clearSearch uses that binding to empty the keyword when the fragment reloads the list.
 */
package app.invite.disciple.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.invite.disciple.binding.TotalDiscipleSearchBinding;

public class DiscipleSearchProvider extends BaseItemProvider<TotalDiscipleEntity> {


    public OnSearchListener searchListener;

    /**
     * Null until the search row is first bound, and replaced on every bind.
     */
    public TotalDiscipleSearchBinding searchBinding;

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_total_disciple_search;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalDiscipleEntity item) {
        searchBinding = (TotalDiscipleSearchBinding) helper.getBinding();
        if(searchBinding != null){

            // The keyword listener is registered again on each bind, so the current search view
            // always reports to this provider.
            searchBinding.searchView.setOnKeywordSearchListener(key -> dispatchSearch(key));

            searchBinding.executePendingBindings();
        }
    }

    private void dispatchSearch(String key) {
        searchListener.onSearch(key);
    }

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Does nothing before the search row has been bound.
     */
    public void clearSearch() {
        if(searchBinding != null){
            searchBinding.searchView.clearKeyword();
        }
    }

    public interface OnSearchListener{
        void onSearch(String key);
    }

}
