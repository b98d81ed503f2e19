// Stand-in for the H5 task SDK's request callback (com.melvilia.task.sdk.http, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.http;

public interface RequestCallback {
    void onFailure(String code, String msg);

    void onSuccess(String res);
}
