/*
 * Shows one type of cash record in a paged list. The fragment reads the record type from its
 * arguments, hands it to CashRecordModel, and fills CashRecordAdapter from the model's LiveData.
 * Next-page requests from the adapter's load-more module call loadRecords. A state code from
 * pageLive tells the module whether a page completed, failed or ended, or swaps in an empty or
 * error view. viewModel is created only in initToolbar, so that method must run before
 * initArguments and initView use it.
 */
package app.cash.record;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.landario.module_project.R;
import com.landario.module_project.cashrecord.CashRecordEntity;
import com.landario.module_project.cashrecord.CashRecordModel;

import app.common.dialog.BaseFragment;
import app.binding.FragCashRecordBinding;
import app.ui.ViewInflater;
import app.util.ScreenUtils;

import java.util.List;

public class CashRecordFragment extends BaseFragment<FragCashRecordBinding> {

    public int cashType;
    public CashRecordAdapter adapter;
    public CashRecordModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.frag_cash_record;
    }

    @Override
    public void initArguments() {
        // Observers are tied to this fragment's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel.loadingLive.observe(this, loading -> finishRefresh(loading));

        viewModel.refreshing.observe(this, refreshing -> setLoading(refreshing));

        viewModel.pageLive.observe(this, pageState -> handleLoadMoreState(pageState));

        viewModel.pageRecords.observe(this, recordList -> updateList(recordList));
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments cashType stays 0, and 0 is still sent to the model and the
            // adapter.
            cashType = bundle.getInt("com.belnelin.ttqw.key_type");
        }
        viewModel.recordType.setValue(cashType);

        adapter = new CashRecordAdapter(cashType);
        binding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());

        // Height is width times 756 over 375, multiplied first to keep precision in integer math.
        // For example, a 1080-pixel width gives 1080 * 756 / 375 = 2177.
        ScreenUtils.fitImageHeight(activity, binding.headerImage,
                screenWidth, screenWidth * 756 / 375);
    }

    @Override
    public void initToolbar() {
        viewModel = new ViewModelProvider(this).get(CashRecordModel.class);
        viewModel.clear();
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Registering the model as a lifecycle observer lets it react to this fragment's lifecycle
        // events; onDestroy removes it again.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData2() {
        viewModel.setRefreshMode(true);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }

    private void setLoading(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void updateList(List<CashRecordEntity> recordList) {
        // Page 1 replaces the list, so a refresh drops old rows; any later page is appended.
        if (viewModel.startPage == 1) {
            adapter.setList(recordList);
        } else {
            adapter.addData(recordList);
        }
    }

    private void finishRefresh(Boolean success) {
        // Only a false value stops the refresh indicator; true leaves it as it is.
        if (!success) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    // Updates the load-more module or shows an empty/error view for the given state code
    private void handleLoadMoreState(Integer pageState) {
        // Codes outside 1 to 5 change nothing.
        if (pageState == 1) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else if (pageState == 2) {
            adapter.getLoadMoreModule().loadMoreFail();
        } else if (pageState == 3) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else if (pageState == 4) {
            ViewDataBinding noRecordBinding = ViewInflater.getInstance().inflateNothingWithText(activity, "您还没有提现流水");
            adapter.setEmptyView(noRecordBinding.getRoot());
            adapter.getEmptyLayout().setVisibility(View.VISIBLE);
        } else if (pageState == 5) {
            ViewDataBinding errorBinding = ViewInflater.getInstance().inflateErrorView(activity);
            adapter.setEmptyView(errorBinding.getRoot());
            adapter.getEmptyLayout().setVisibility(View.VISIBLE);
            // Tapping the error view restarts loading in refresh mode.
            errorBinding.getRoot().setOnClickListener(view -> onRetryClick(view));
        }
    }

    private void loadNextPage() {
        viewModel.loadRecords();
    }

    private void onRetryClick(View view) {
        viewModel.setRefreshMode(true);
    }
}
