package com.landario.module_invite.discipledetail.totaldisciple;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belnelin.common_dear.bean.BaseEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;

import app.common.core.callback.SuccessCallback;
import app.util.ToastUtils;
import invite.network.InviteRepository;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The disciple list of TotalDiscipleFragment: pages of user/recom/getUserRecomData (all disciples,
 * or the one whose id is the search keyword), their counts, and confirming or cancelling one.
 * page is advanced by the fragment after a full page.
 */
public class TotalDiscipleViewModel extends ViewModel implements LifecycleObserver {

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public MutableLiveData<List<TotalDiscipleEntity>> discipleList = new MutableLiveData<>();
    /**
     * The last answer, for the count header's validNumAll.
     */
    public MutableLiveData<TotalDiscipleOutEntity> totalData = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    public int page = 1;
    public int pageSize = 20;
    public boolean isSearch;
    public String keyword = "";

    public void init() {
        page = 1;
        isSearch = false;
        keyword = "";
    }

    /**
     * Back to page 1 of all disciples; isInit shows the loading dialog, otherwise the pull spinner
     * is running.
     */
    public void refresh(boolean isInit) {
        isSearch = false;
        keyword = "";
        page = 1;
        if (isInit) {
            isLoading.setValue(true);
        } else {
            isRefreshing.setValue(true);
        }
        loadDisciples();
    }

    /**
     * Loads page `page`. A failed first page keeps the list as it is; a failed later page ends the
     * paging, as the list then has no more rows to show.
     */
    public void loadDisciples() {
        final int requestedPage = page;
        InviteRepository.getInstance().getUserRecomData(page, pageSize, isSearch ? keyword : "", new BaseObserver<TotalDiscipleOutEntity>(disposables) {
            @Override
            public void onSuccess(TotalDiscipleOutEntity data, String msg) {
                if (data != null) {
                    totalData.setValue(data);
                }
                discipleList.setValue(data != null ? data.getList() : null);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
                if (requestedPage > 1) {
                    discipleList.setValue(null);
                }
            }

            @Override
            public void onFinish() {
                isLoading.setValue(false);
                isRefreshing.setValue(false);
            }
        });
    }

    /**
     * Sends the disciple's current flag; the server flips it.
     */
    public void confirmDisciple(int sonUserId, int confirmFlag, SuccessCallback callback) {
        InviteRepository.getInstance().confirmOrCancelSonUser(sonUserId, confirmFlag, new BaseObserver<BaseEntity>(disposables) {
            @Override
            public void onSuccess(BaseEntity data, String msg) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
                if (callback != null) {
                    callback.onFailure(msg, code);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
