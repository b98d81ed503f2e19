package com.landario.module_project.payment_record;

import androidx.lifecycle.MutableLiveData;

import com.belnelin.common_dear.base.BaseModel;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;

import app.goldcoin.api.GoldCoinRepository;

import java.util.List;

/**
 * Pages through the payment records. pageRecords holds the latest page; pageLive tells the list
 * what came: 1 a full page, 3 the last page, 4 nothing at all, 5 the first page failed, 2 a later
 * page failed.
 */
public class PaymentRecordModel extends BaseModel {

    public MutableLiveData<List<PaymentPageInfoTaskEntity>> pageRecords = new MutableLiveData<>();

    @Override
    public void setRefreshMode(boolean isRefreshMode) {
        super.setRefreshMode(isRefreshMode);
        startPage = 1;
        loadRecords();
    }

    public void loadRecords() {
        GoldCoinRepository.getInstance().requestPaymentRecords(startPage, pageSize, new BaseObserver<PaymentRecordEntity>(disposables) {
            @Override
            public void onSuccess(PaymentRecordEntity entity, String code) {
                List<PaymentPageInfoTaskEntity> list = entity != null ? entity.getList() : null;
                if (list != null && list.size() > 0) {
                    pageRecords.setValue(list);
                    pageLive.setValue(pageSize <= list.size() ? 1 : 3);
                    startPage++;
                } else {
                    pageLive.setValue(startPage == 1 ? 4 : 3);
                }
            }

            @Override
            public void onFailed(String message, int status) {
                pageLive.setValue(startPage == 1 ? 5 : 2);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }
}
