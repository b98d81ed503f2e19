package app.common.base.callback;

import com.belnelin.common_dear.bean.BindPhoneEntity;

/**
 * Answer of the phone-binding check: onResult with the server's verdict, onFailed when the check
 * itself did not succeed.
 */
public interface BindPhoneCallback {
    void onResult(BindPhoneEntity bindPhoneEntity);

    void onFailed();
}
