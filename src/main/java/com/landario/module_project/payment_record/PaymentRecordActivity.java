/*
 * Shows the user's payment records in a paged list driven by PaymentRecordModel. The activity
 * builds the adapter and binds the model to the layout. The model's first load starts from page 1.
 * Each page that arrives in pageRecords replaces or extends the list. The code then posted in
 * pageLive tells the adapter's load-more footer whether more pages may come, the load failed, or
 * there is nothing to show. The model's loading and refreshing states drive the refresh spinner
 * and a loading dialog.
 */
package com.landario.module_project.payment_record;

import androidx.lifecycle.ViewModelProvider;

import com.belnelin.common_dear.base.BaseActivity;
import com.landario.module_project.R;

import java.util.List;

import app.binding.PaymentRecordActivityBinding;
import app.payment.adapter.PaymentRecordAdapter;
import app.ui.ViewInflater;

/**
 * 打款记录: the payments made to the user, newest first, a page at a time (more load at the end of
 * the list; pulling down reloads from the first page).
 */
public class PaymentRecordActivity extends BaseActivity<PaymentRecordActivityBinding> {
    /**
     * Set in initCustom; the listener and the observers dereference it, so it must be set before
     * they run.
     */
    private PaymentRecordModel viewModel;
    private PaymentRecordAdapter adapter;

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_record;
    }

    @Override
    public void initVariables() {
        binding.titleView.setTitle("打款记录");
        adapter = new PaymentRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initCustom() {
        viewModel = new ViewModelProvider(this).get(PaymentRecordModel.class);
        binding.setModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void initListener() {
        binding.titleView.setBackOnClick(v -> finish());
        // Reaching the end of the list asks the model for the page at its current startPage. The
        // model advances startPage only after a non-empty page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadRecords());
    }

    @Override
    public void initRequest() {
        // Only a false value acts here. It stops the refresh spinner; a true value leaves the
        // spinner as it is.
        viewModel.loadingLive.observe(this, loading -> {
            if (!loading) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
        viewModel.refreshing.observe(this, refreshing -> {
            if (refreshing) {
                showLoadingDialog();
            } else {
                dismissDialog();
            }
        });
        viewModel.pageRecords.observe(this, this::showRecords);
        viewModel.pageLive.observe(this, this::onPageState);
    }

    @Override
    public void initView() {
        // Resets the model to page 1 and starts the load; the reply replaces the list because
        // startPage is still 1 when it is published.
        viewModel.setRefreshMode(true);
    }

    private void showRecords(List<PaymentPageInfoTaskEntity> records) {
        // The model moves startPage on only after publishing the page, so 1 means the first page.
        if (viewModel.startPage == 1) {
            // setList replaces all the adapter held, so a reload from page 1 drops every earlier
            // page; addData below appends a later page instead.
            adapter.setList(records);
        } else {
            adapter.addData(records);
        }
    }

    private void onPageState(Integer state) {
        // Take a page size of 10. A reply of 10 records gives 1, and more may load. A reply of 7
        // gives 3, and the footer stops asking. An empty first page gives 4 and the empty view. A
        // failed first page gives 5 and a failed later page gives 2; both show as a failed load.
        if (state == 1) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else if (state == 2) {
            adapter.getLoadMoreModule().loadMoreFail();
        } else if (state == 3) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else if (state == 4) {
            adapter.setEmptyView(ViewInflater.getInstance().inflateNothingWithText(activity, "暂无打款记录").getRoot());
        } else if (state == 5) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
