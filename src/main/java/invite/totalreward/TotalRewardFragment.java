/*
 * Shows a paged list of reward entries under a summary header, driven by a TotalRewardViewModel.
 * initToolbar creates the view model, attaches it to the binding and the lifecycle and starts the
 * first fetch; initArguments then observes its loading, refresh, header and list LiveData, so
 * viewModel must be set before it runs. handleListResult places each list emission, using the view
 * model's pageNum and pageSize to decide whether to replace or append rows and whether more pages
 * remain. Load-more requests from the adapter go to viewModel.loadMore, and onDestroy removes the
 * lifecycle observer that initToolbar added.
 */
package invite.totalreward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landario.module_invite.InviteRecomEntity;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totalreward.TotalRewardEntity;
import com.landario.module_invite.discipledetail.totalreward.TotalRewardViewModel;

import app.common.dialog.BaseFragment;
import invite.databinding.FragmentTotalRewardBinding;
import invite.databinding.TotalRewardHeadBinding;
import invite.databinding.TotalRewardNoDataBinding;

import java.util.List;

public class TotalRewardFragment extends BaseFragment<FragmentTotalRewardBinding> {
    public TotalRewardViewModel viewModel;
    public TotalRewardAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_reward;
    }

    @Override
    public void initToolbar() {
        // Scoped to this fragment, so the same view model instance is returned while the
        // fragment's ViewModelStore lives.
        viewModel = new ViewModelProvider(this).get(TotalRewardViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        getLifecycle().addObserver(viewModel);

        viewModel.fetchInitial();
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) { }

    @Override
    public void initData2() {
        viewModel.reload(true);
    }

    public final void setupList() {
        adapter = new TotalRewardAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        // Loads the next page automatically when the end of the list scrolls into view, but not
        // while the first page is too short to fill the screen.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public void refreshData() { }

    @Override
    public void initView() {
        setupList();
        initListener();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initArguments() {
        viewModel.loadingState.observe(this, this::handleLoadingState);
        viewModel.refreshState.observe(this, this::handleRefreshState);
        viewModel.headerData.observe(this, this::addHeader);
        viewModel.listData.observe(this, this::handleListResult);
    }

    private void handleLoadingState(Boolean isLoading) {
        if (isLoading) showLoading();
        else hideLoading();
    }

    private void handleRefreshState(Boolean isRefreshing) {
        // Only the end of a refresh is handled here; a true value changes nothing.
        if (!isRefreshing) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void handleListResult(List<TotalRewardEntity> data) {
        // A pageNum of 1 means the result is the first page, which replaces the rows; any other
        // value appends. The fragment advances pageNum here, not the view model, and only after a
        // full page: with pageSize 10, a 10-row result moves pageNum from 1 to 2, while a 4-row
        // result ends paging and leaves pageNum unchanged.
        if (viewModel.pageNum == 1) { // first
            if (data != null) {
                if (data.size() > 0) {
                    adapter.setList(data);
                    if (data.size() < viewModel.pageSize) {
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreComplete();
                        viewModel.pageNum++;
                    }
                } else {
                    // An empty first page clears the rows, turns off load-more and shows the empty
                    // view, exactly as a null result does.
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.setList(null);
                    showEmptyView();
                }
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                adapter.setList(null);
                showEmptyView();
            }
        } else { // more
            if (data != null) {
                if (data.size() > 0) {
                    adapter.addData(data);
                    if (data.size() < viewModel.pageSize) {
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreComplete();
                        viewModel.pageNum++;
                    }
                } else {
                    // An empty or null later page only ends paging; the rows already shown stay.
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public final void showEmptyView() {
        // Inflates a fresh empty view on every call. It shows the header data only if that data
        // has already arrived, and its back action finishes the host activity.
        TotalRewardNoDataBinding rootView = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.item_total_reward_no_data, null));
        if (rootView != null) {
            if (viewModel.headerData.getValue() != null) {
                rootView.setEntity(viewModel.headerData.getValue());
            }
            rootView.setOnBackClick(this::onBackClicked);

            if (adapter != null) {
                adapter.setEmptyView(rootView.getRoot());
            }
        }
    }

    private void onBackClicked(View view) {
        activity.finish();
    }

    public final void addHeader(InviteRecomEntity data) {
        TotalRewardHeadBinding rootView = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.item_total_reward_head, null));
        if (rootView != null) {
            if (data != null) {
                rootView.setEntity(data);
            }
            if (adapter != null) {
                // Replaces an existing header instead of adding a second one, since headerData may
                // emit more than once.
                if (adapter.hasHeaderLayout()) {
                    adapter.setHeaderView(rootView.getRoot());
                } else {
                    adapter.addHeaderView(rootView.getRoot());
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }
}
