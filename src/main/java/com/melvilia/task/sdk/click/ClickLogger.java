/*
 * Reports an ad click by sending click_type and the configured advert id to a click-log endpoint,
 * with common params added to the URL; the reply or failure is only written to the log, and
 * callers get no result.
 */
package com.melvilia.task.sdk.click;

import android.content.Context;
import android.util.Log;

import com.melvilia.task.sdk.http.HttpHelper;
import com.melvilia.task.sdk.http.RequestCallback;
import com.melvilia.task.sdk.utis.SdkConfig;
import com.melvilia.task.sdk.utis.UrlHelper;

import java.util.HashMap;
import java.util.Map;

public final class ClickLogger {
	public static void logClick(Context applicationContext, String advertType) {
		Map<String, String> map = new HashMap<>();
		map.put("click_type", advertType);
		map.put("advert_id", SdkConfig.getInstance().getAdvertId());
		// Both callbacks only log, so a failed report is not retried here.
		HttpHelper.request(UrlHelper.appendCommonParams(applicationContext, "https://h5.ads66.com/index.php/click/log"), map, new RequestCallback() {
			@Override
			public final void onFailure(String code, String msg) {
				Log.i("json", "result =" + code + msg);
			}

			@Override
			public final void onSuccess(String res) {
				Log.i("json", "result =" + String.valueOf(res));
			}
		});
	}
}
