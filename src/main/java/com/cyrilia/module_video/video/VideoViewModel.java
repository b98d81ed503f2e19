/*
 * Queries the server for account, coin count, sign-in state, bonus count and video status, and
 * publishes each result into a MutableLiveData field for observers. Each request goes through a
 * repository or request-util singleton with a BaseObserver tied to the shared disposables, and
 * every observer's onFinish calls finishLoading. setRefreshMode starts the video and sign-state
 * requests together. The loadPending flag decides whether a video result also pushes the round
 * counters. In the coin, bonus and video requests, failure code 22001 is turned into errorCode =
 * codeVerifyRequired (205).
 */
package com.cyrilia.module_video.video;

import androidx.lifecycle.MutableLiveData;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.belnelin.common_dear.base.BaseModel;
import com.belnelin.common_dear.bean.AccountEntity;

import app.goldcoin.api.GoldCoinRepository;
import app.util.ToastUtils;
import app.video.api.VideoRepository;

public class VideoViewModel extends BaseModel {
    /**
     * Set by setRefreshMode(true) and cleared by the first non-null video result, so the round counters
     * are published once per pending refresh.
     */
    private boolean loadPending;
    /**
     * Codes 201 to 206 for errorCode; within this class only codeVerifyRequired is ever assigned
     * to it.
     */
    public int codeInvalid = 201;
    public int codeBlocked = 202;
    public int codeExpired = 203;
    public int codeLimited = 204;
    public int codeVerifyRequired = 205;
    public int codeRetry = 206;

    /**
     * Set only when a coin, bonus or video request fails with code 22001, so observers can tell
     * that case apart from ordinary failures, which only show a toast.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    public MutableLiveData<VideoEntity> videoInfo = new MutableLiveData<>();
    public MutableLiveData<Integer> bonusCount = new MutableLiveData<>();
    public MutableLiveData<AccountEntity> account = new MutableLiveData<>();
    public MutableLiveData<Integer> coinCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> signedIn = new MutableLiveData<>();
    /**
     * currentNum and needCircleNum change only on a video result that arrives while loadPending is
     * true, whereas videoInfo changes on every video result.
     */
    public MutableLiveData<Integer> currentNum = new MutableLiveData<>();
    public MutableLiveData<Integer> needCircleNum = new MutableLiveData<>();

    public void reset() {

    }

    @Override
    public void setRefreshMode(boolean pending) {
        super.setRefreshMode(pending);
        // setRefreshMode(false) never clears the flag, so an earlier pending refresh stays armed until a
        // video result arrives.
        if (pending) {
            loadPending = true;
        }
        // pageNumber is set to 2 on every call, whatever the value of pending.
        pageNumber = 2;
        // Both requests start at once without waiting for each other, and each observer calls
        // finishLoading on its own, so one refresh reaches finishLoading twice.
        loadVideo();
        loadSignState();
    }

    public void loadAccount() {
        CommonRequestUtil.getInstance().getAccountPrize(new BaseObserver<AccountEntity>(disposables) {
            @Override
            public void onSuccess(AccountEntity entity, String msg) {
                // A null entity is ignored, so account keeps its previous value.
                if (entity != null) {
                    account.setValue(entity);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /**
     * 金币查询
     */
    public void loadCoinCount() {
        VideoRepository.getInstance().requestGoldFanbei(new BaseObserver<Integer>(disposables) {
            @Override
            public void onSuccess(Integer data, String msg) {
                // The value is posted as received and may be null; on failure coinCount keeps its
                // previous value.
                coinCount.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                // Only 22001 raises errorCode; the toast is shown for every failure code.
                if (code == 22001) {
                    errorCode.setValue(codeVerifyRequired);
                }
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }


    /**
     * 签到状态查询
     */
    public void loadSignState() {
        GoldCoinRepository.getInstance().requestHaveWelfare(new BaseObserver<Boolean>(disposables) {
            @Override
            public void onSuccess(Boolean data, String msg) {
                signedIn.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failure is published as false, so observers see "not signed in" rather than a
                // stale value.
                signedIn.setValue(false);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /**
     * 宝箱剩余数量查询
     */
    public void loadBonusCount() {
        VideoRepository.getInstance().requestUserVideoReward(new BaseObserver<Integer>(disposables) {
            @Override
            public void onSuccess(Integer data, String msg) {
                bonusCount.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                // For 22001 bonusCount keeps its old value; any other failure posts null so
                // observers can clear the count.
                if (code == 22001) {
                    errorCode.setValue(codeVerifyRequired);
                } else {
                    bonusCount.setValue(null);
                }
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    public void loadVideo() {
        VideoRepository.getInstance().requestUserVideoStatus(new BaseObserver<VideoEntity>(disposables) {
            @Override
            public void onSuccess(VideoEntity data, String msg) {
                // Example: setRefreshMode(true) sets loadPending; the first non-null result posts
                // currentNum and needCircleNum and clears the flag; later loadVideo calls only
                // update videoInfo. A null result leaves the flag set for the next call.
                if (data != null) {
                    if (loadPending) {
                        currentNum.setValue(data.currentNum);
                        needCircleNum.setValue(data.needCircleNum);
                        loadPending = false;
                    }
                    videoInfo.setValue(data);
                } else {
                    ToastUtils.showShortToast(msg);
                    videoInfo.setValue(null);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // For 22001 videoInfo keeps its last value; other failures post null.
                if (code == 22001) {
                    errorCode.setValue(codeVerifyRequired);
                } else {
                    videoInfo.setValue(null);
                }

                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }
}
