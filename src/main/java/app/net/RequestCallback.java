package app.net;

import org.json.JSONObject;

/**
 * Answer of a task SDK request: the parsed bean, the raw JSON, or the failure message. Each
 * caller overrides the ones it needs.
 */
public abstract class RequestCallback {

    public void onSuccess(Object obj) {
    }

    public void onFailure(String msg) {
    }

    public void onResponse(JSONObject json) {
    }
}
