/*
 * ViewModel base that holds LiveData flags for full-screen loading, pull-to-refresh and load-more,
 * plus paging values and a CompositeDisposable for subscriptions. setRefreshMode picks which
 * indicator a request drives, and finishLoading either turns that indicator off or steps
 * pageNumber back.
 */
package com.belnelin.common_dear.base;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseModel extends ViewModel implements LifecycleObserver {

    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();

    public int pageNumber;
    public MutableLiveData<Integer> pageLive = new MutableLiveData<>();

    public int startPage = 1;
    public int pageSize = 10;

    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public MutableLiveData<Boolean> loadingMore = new MutableLiveData<>();

    public BaseModel() {
        new MutableLiveData<>();
    }

    /**
     * With pageNumber above 1 it only decrements, for example 3 to 2, and leaves the flags alone.
     * Otherwise it clears loadingLive if that is true, or else clears refreshing unless
     * loadingMore is true. Null flags also clear refreshing.
     */
    public void finishLoading() {
        if (this.pageNumber > 1) {
            this.pageNumber--;
        } else if (this.loadingLive.getValue() != null) {
            if (this.loadingLive.getValue()) {
                this.loadingLive.setValue(false);
            } else if (loadingMore.getValue() != null) {
                if (!loadingMore.getValue()) {
                    this.refreshing.setValue(false);
                }
            } else {
                this.refreshing.setValue(false);
            }
        } else {
            this.refreshing.setValue(false);
        }
    }

    /**
     * true drives the refresh indicator and false drives the loading indicator; both modes reset
     * loadingMore to false.
     */
    public void setRefreshMode(boolean refresh) {
        if (refresh) {
            this.loadingLive.setValue(false);
            this.refreshing.setValue(true);
        } else {
            this.loadingLive.setValue(true);
            this.refreshing.setValue(false);
        }
        this.loadingMore.setValue(false);
    }

}
