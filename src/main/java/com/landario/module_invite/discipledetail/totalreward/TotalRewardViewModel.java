package com.landario.module_invite.discipledetail.totalreward;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_invite.InviteRecomEntity;

import app.util.ToastUtils;
import invite.network.InviteRepository;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The income page of TotalRewardFragment: the invite summary (user/recom/sum) for the header and
 * pages of user/recom/incomList. pageNum is advanced by the fragment after a full page.
 */
public class TotalRewardViewModel extends ViewModel implements LifecycleObserver {

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public MutableLiveData<InviteRecomEntity> headerData = new MutableLiveData<>();
    public MutableLiveData<List<TotalRewardEntity>> listData = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * Loads the header's summary.
     */
    public void fetchInitial() {
        InviteRepository.getInstance().getRecomSummary(new BaseObserver<InviteRecomEntity>(disposables) {
            @Override
            public void onSuccess(InviteRecomEntity data, String msg) {
                if (data != null) {
                    headerData.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * Back to page 1; isInit shows the loading dialog, a pull (false) also reloads the header.
     */
    public void reload(boolean isInit) {
        pageNum = 1;
        if (isInit) {
            loadingState.setValue(true);
        } else {
            refreshState.setValue(true);
            fetchInitial();
        }
        loadIncome();
    }

    public void loadMore() {
        loadIncome();
    }

    /**
     * A failed first page keeps the list; a failed later page ends the paging.
     */
    public void loadIncome() {
        final int requestedPage = pageNum;
        InviteRepository.getInstance().getIncomeList(pageNum, pageSize, new BaseObserver<List<TotalRewardEntity>>(disposables) {
            @Override
            public void onSuccess(List<TotalRewardEntity> data, String msg) {
                listData.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
                if (requestedPage > 1) {
                    listData.setValue(null);
                }
            }

            @Override
            public void onFinish() {
                loadingState.setValue(false);
                refreshState.setValue(false);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
