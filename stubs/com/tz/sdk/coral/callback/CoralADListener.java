// Stand-in for the Coral (tz) ad SDK's CoralADListener (an ad service, not served here): the
// callbacks of one ad request; each has the SDK's default (nothing handled, false).
package com.tz.sdk.coral.callback;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;

import java.util.List;

public abstract class CoralADListener {

    public void onAdLoaded(List<CoralAD> ads) {
    }

    public void onAdFailed(ADError error) {
    }

    public boolean download(DownloadProcess process) {
        return false;
    }

    public boolean onTaskAvailable(RewardTask task) {
        return false;
    }

    public boolean onTaskNotAvailable(int code, ADError error) {
        return false;
    }

    public void onTaskSubmitFailed(RewardTask task, ADError error) {
    }

    public void onTaskSubmitSuccess(List<TaskResult> results) {
    }

    public boolean openH5(CoralAD ad, String url) {
        return false;
    }

    public boolean onAdClicked(CoralAD ad) {
        return false;
    }

    public boolean onAdShow(CoralAD ad) {
        return false;
    }

    public boolean onAppActivated(CoralAD ad, String packageName, String appName) {
        return false;
    }

    public boolean onAppDownloaded(CoralAD ad, String packageName, String filePath) {
        return false;
    }

    public boolean onAppDownloading(CoralAD ad, String packageName) {
        return false;
    }

    public boolean onAppInstalled(CoralAD ad, String packageName, String appName) {
        return false;
    }
}
