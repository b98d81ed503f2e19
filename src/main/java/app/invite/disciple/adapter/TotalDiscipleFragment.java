/*
 * Shows a paged list of disciples. It creates a TotalDiscipleViewModel and observes its loading,
 * refreshing and list LiveData. Each delivered page becomes adapter rows: viewType values are
 * stamped on the entries, and synthetic header, search, empty-state and footer entries are
 * inserted. The first load and pull-to-refresh go through requestDisciples, while searches and
 * load-more call loadDisciples directly. The page number advances only after a full page arrives.
 * Tapping a row opens a confirm dialog whose callbacks reach back through the static accessors to
 * the view model and adapter.
 */
package app.invite.disciple.adapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleViewModel;

import app.common.dialog.BaseFragment;
import app.invite.disciple.binding.TotalDiscipleFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class TotalDiscipleFragment extends BaseFragment<TotalDiscipleFragmentBinding> {

    /**
     * Created in initToolbar. The observers, the request methods, the search listener and
     * handleList all dereference it.
     */
    public TotalDiscipleViewModel mViewModel;
    public DiscipleListAdapter adapter;
    /**
     * Non-null only while a confirm dialog exists; it is reset to null when that dialog is
     * dismissed.
     */
    public ConfirmDiscipleDialog confirmDiscipleDialog;

    /**
     * These static accessors let ConfirmDialogCallback and ConfirmSuccessCallback reach this
     * fragment's view model and adapter.
     */
    public static TotalDiscipleViewModel getViewModel(TotalDiscipleFragment fragment) {
        return fragment.mViewModel;
    }

    public static void openConfirmDialog(TotalDiscipleFragment fragment, TotalDiscipleEntity item, int position) {
        fragment.showConfirmDialog(item, position);
    }

    public static DiscipleListAdapter getAdapter(TotalDiscipleFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void initView() {
        initRecyclerView();
        initListener();
    }

    @Override
    public void initListener() {
        binding.setRefreshListener(() -> onRefresh());
    }


    /**
     * 下拉刷新数据
     */
    private void onRefresh() {
        // Passes false, while the first load in initData2 passes true. What the flag changes is
        // decided inside the view model's refresh.
        requestDisciples(false);
    }

    @Override
    public void initData2() {
        requestDisciples(true);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void initArguments() {
        // Needs mViewModel, so it must run after initToolbar. Observing with this fragment as
        // lifecycle owner stops delivery once the fragment is destroyed.
        mViewModel.isLoading.observe(this, isLoading -> handleLoading(isLoading));
        mViewModel.isRefreshing.observe(this, isRefreshing -> handleRefreshing(isRefreshing));
        mViewModel.discipleList.observe(this, data -> handleList(data));
    }


    /**
     * 控制全局加载视图
     */
    private void handleLoading(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void handleRefreshing(Boolean isRefreshing) {
        // Only the false value is acted on. The swipe layout shows its own spinner when the user
        // pulls, so true needs no handling here.
        if (!isRefreshing) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 第一页时重建整个列表（含有效人数头、搜索栏），之后的页追加到列表末尾
     */
    private void handleList(List<TotalDiscipleEntity> data) {
        // Example with pageSize 20. If 7 rows arrive on page 1, the list becomes the valid-count
        // head, search bar, list head, 7 disciple rows and a footer, 11 entries in all, and
        // load-more ends. If 20 rows arrive, the list has 23 entries, load-more stays on and page
        // becomes 2.
        if (mViewModel.page == 1) {
            if (data != null) {
                if (data.size() > 0) {
                    for (TotalDiscipleEntity item : data) {
                        // Stamps the server rows as disciple rows so getItemType picks
                        // DiscipleItemProvider. The delivered list itself is modified and then
                        // handed to the adapter.
                        item.viewType = 5;
                    }
                    // Counted before any synthetic entries are inserted, so the comparison with
                    // pageSize sees only server rows.
                    int resultCount = data.size();

                    TotalDiscipleEntity inviteNum = new TotalDiscipleEntity();
                    inviteNum.viewType = 4;
                    // Uses 0 when the total data has not arrived yet.
                    inviteNum.validNumAll = mViewModel.totalData.getValue() != null?mViewModel.totalData.getValue().validNumAll : 0;
                    data.add(0, inviteNum);

                    TotalDiscipleEntity searchItem = new TotalDiscipleEntity();
                    searchItem.viewType = 6;
                    // The fixed indexes 0, 1 and 2 keep the three header rows in this order above
                    // the disciples.
                    data.add(1, searchItem);

                    TotalDiscipleEntity head = new TotalDiscipleEntity();
                    head.viewType = 2;
                    data.add(2, head);

                    //数据不足pageSize要显示底部栏
                    if(resultCount < mViewModel.pageSize){
                        TotalDiscipleEntity item = new TotalDiscipleEntity();
                        item.viewType = 1;
                        data.add(item);
                    }

                    adapter.setNewInstance(data);

                    if(resultCount < mViewModel.pageSize){
                        // loadMoreEnd shows the end-of-data state, and disabling load-more stops
                        // further requests for this list.
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.getLoadMoreModule().setEnableLoadMore(false);

                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);

                        // Because page advances only after a full page, the next loadMore asks for
                        // the following page.
                        mViewModel.page ++;
                    }

                } else {
                    TotalDiscipleEntity inviteNum = new TotalDiscipleEntity();
                    inviteNum.viewType = 4;
                    inviteNum.validNumAll = mViewModel.totalData.getValue() != null?mViewModel.totalData.getValue().validNumAll : 0;
                    data.add(0, inviteNum);

                    TotalDiscipleEntity searchItem = new TotalDiscipleEntity();
                    searchItem.viewType = 6;
                    data.add(1, searchItem);

                    // When a search finds nothing, the list head and a footer are shown instead of
                    // the empty-state row, whose tap would close the screen.
                    if(mViewModel.isSearch){
                        //没有搜索到相应的徒弟
                        TotalDiscipleEntity head = new TotalDiscipleEntity();
                        head.viewType = 2;
                        data.add(2, head);

                        TotalDiscipleEntity item = new TotalDiscipleEntity();
                        item.viewType = 1;
                        data.add(item);
                    }else{
                        //没有下级
                        TotalDiscipleEntity noData = new TotalDiscipleEntity();
                        noData.viewType = 3;
                        data.add(2, noData);
                    }


                    adapter.setNewInstance(data);
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();

                }
            } else {
                // A null list is handled like an empty one, but a fresh list is built because
                // there is nothing to insert into.
                List<TotalDiscipleEntity> newData = new ArrayList<>();
                TotalDiscipleEntity inviteNum = new TotalDiscipleEntity();
                inviteNum.viewType = 4;
                inviteNum.validNumAll = mViewModel.totalData.getValue() != null?mViewModel.totalData.getValue().validNumAll : 0;
                newData.add(0, inviteNum);

                TotalDiscipleEntity searchItem = new TotalDiscipleEntity();
                searchItem.viewType = 6;
                newData.add(1, searchItem);

                if(mViewModel.isSearch){
                    TotalDiscipleEntity head = new TotalDiscipleEntity();
                    head.viewType = 2;
                    newData.add(2, head);

                    TotalDiscipleEntity item = new TotalDiscipleEntity();
                    item.viewType = 1;
                    newData.add(item);
                }else{
                    TotalDiscipleEntity noData = new TotalDiscipleEntity();
                    noData.viewType = 3;
                    newData.add(2, noData);
                }


                adapter.setNewInstance(newData);
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // Later pages are appended with addData, which leaves the header rows already in the
            // adapter untouched.
            if (data != null) {
                if (data.size() > 0) {
                    for (TotalDiscipleEntity item : data) {
                        item.viewType = 5;
                    }
                    int resultCount = data.size();

                    //数据不足pageSize要显示底部栏
                    if(resultCount < mViewModel.pageSize){
                        TotalDiscipleEntity item = new TotalDiscipleEntity();
                        item.viewType = 1;
                        data.add(item);
                    }

                    adapter.addData(data);

                    if(resultCount < mViewModel.pageSize){
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        adapter.getLoadMoreModule().loadMoreEnd();

                    }else{
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreComplete();

                        mViewModel.page++;
                    }

                } else {
                    //没有数据
                    TotalDiscipleEntity item = new TotalDiscipleEntity();
                    item.viewType = 1;
                    data.add(item);
                    adapter.addData(data);

                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();

                }
            } else {
                //没有数据
                List<TotalDiscipleEntity> newData = new ArrayList<>();
                TotalDiscipleEntity item = new TotalDiscipleEntity();
                item.viewType = 1;
                newData.add(item);
                adapter.addData(newData);

                adapter.getLoadMoreModule().setEnableLoadMore(false);
                adapter.getLoadMoreModule().loadMoreEnd();

            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver from initToolbar, so the view model stops receiving this
        // fragment's lifecycle events.
        getLifecycle().removeObserver(mViewModel);
    }

    @Override
    public void initToolbar() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(TotalDiscipleViewModel.class);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        // The view model is registered for lifecycle callbacks before init is called on it.
        getLifecycle().addObserver(mViewModel);
        mViewModel.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_disciple;
    }


    public final void initRecyclerView() {
        adapter = new DiscipleListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        // Search and row clicks from any provider arrive here through DiscipleListAdapter.
        adapter.setListener(new DiscipleListAdapter.OnDiscipleActionListener() {
            @Override
            public void onSearch(String key) {
                // Setting page to 1 makes handleList rebuild the whole list for the search result
                // instead of appending to it.
                mViewModel.isSearch = true;
                mViewModel.keyword = key;
                mViewModel.page = 1;
                mViewModel.loadDisciples();
            }

            @Override
            public void onItemClick(int position, TotalDiscipleEntity item) {
                showConfirmDialog(item, position);
            }


        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires automatically as the end of the list is reached, but not while the rows
        // are too few to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);


    }


    private void loadMore() {
        // Uses the page that handleList last advanced, so a new page is requested only after a
        // full one.
        mViewModel.loadDisciples();
    }



    public final void requestDisciples(boolean isInit) {
        if(adapter != null){
            // Empties the keyword shown in the search row before the view model reloads the list.
            adapter.clearSearch();
        }

        mViewModel.refresh(isInit);
    }


    public final void showConfirmDialog(TotalDiscipleEntity item, int position) {
        // The callback captures item and position only when the dialog is created. While a dialog
        // exists, later row clicks reuse it with the first row's data.
        if(confirmDiscipleDialog == null ){
            confirmDiscipleDialog = new ConfirmDiscipleDialog(activity, new ConfirmDialogCallback(this, item, position));
        }
        // Skips showing while the activity is finishing or while the dialog is already on screen.
        if(!activity.isFinishing() && !confirmDiscipleDialog.isShowing()){
            confirmDiscipleDialog.show();
        }
        // Set on every call. Dismissal clears the field, so the next click builds a dialog for its
        // own row.
        confirmDiscipleDialog.setOnDismissListener(dialog -> onConfirmDialogDismissed(dialog));
    }

    private void onConfirmDialogDismissed(DialogInterface dialog) {
        confirmDiscipleDialog = null;
    }




}
