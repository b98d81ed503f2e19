/*
 * Loads cash records of one type page by page and publishes them through LiveData. setRefreshMode
 * resets paging to page 1 and calls loadRecords, and each later loadRecords call fetches the next
 * page. records holds the accumulated list, pageRecords only the latest page, and pageLive
 * receives a numeric status for each outcome.
 */
package com.landario.module_project.cashrecord;

import androidx.lifecycle.MutableLiveData;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.belnelin.common_dear.base.BaseModel;

import app.goldcoin.api.GoldCoinRepository;

import java.util.List;

public class CashRecordModel extends BaseModel {

    public MutableLiveData<List<CashRecordEntity>> records = new MutableLiveData<>();
    public MutableLiveData<List<CashRecordEntity>> pageRecords = new MutableLiveData<>();
    /**
     * Must be set before loading; while it is null, loadRecords sends nothing and never calls
     * finishLoading.
     */
    public MutableLiveData<Integer> recordType = new MutableLiveData<>();

    @Override
    public void setRefreshMode(boolean isRefreshMode) {
        super.setRefreshMode(isRefreshMode);
        pageNumber = 1;
        startPage = 1;
        loadRecords();
    }

    public void loadRecords() {
        if (recordType.getValue() != null) {
            GoldCoinRepository.getInstance().requestCashRecords(recordType.getValue(), startPage, pageSize, new BaseObserver<List<CashRecordEntity>>(disposables) {
                @Override
                public void onSuccess(List<CashRecordEntity> entities, String code) {
                    if (entities != null && entities.size() > 0) {
                        pageRecords.setValue(entities);
                        // Page 1 replaces the list. Later pages are appended to the existing list
                        // in place, which does not notify records observers, and they are dropped
                        // when that list is null or empty.
                        if (startPage == 1) {
                            records.setValue(entities);
                        } else {
                            List<CashRecordEntity> list = records.getValue();
                            if (list != null && list.size() > 0)
                                records.getValue().addAll(entities);
                        }
                        // A full page (at least pageSize entries) sets 1 and a short page sets 3;
                        // with a pageSize of 10, a reply of 7 entries sets 3.
                        if (pageSize <= entities.size()) {
                            pageLive.setValue(1);
                        } else {
                            pageLive.setValue(3);
                        }
                        // Advanced only after a non-empty success, so an empty or failed page
                        // makes the next call ask for the same page again.
                        startPage++;
                    } else {
                        // An empty first page sets 4, while an empty later page sets 3, the same
                        // as a short page.
                        if (startPage == 1) {
                            pageLive.setValue(4);
                        } else {
                            pageLive.setValue(3);
                        }
                    }
                }

                @Override
                public void onFailed(String message, int status) {
                    // A failure on page 1 sets 5, and a failure on a later page sets 2.
                    if (startPage == 1) {
                        pageLive.setValue(5);
                    } else {
                        pageLive.setValue(2);
                    }
                }

                @Override
                public void onFinish() {
                    finishLoading();
                }
            });
        }
    }

    public void clear() {
    }
}
