// Stand-in for the YL video SDK's result callback (com.draralio.sdk.common, not in the tree).
package com.draralio.sdk.common;

public interface Result<T> {
    void callBack(T result);
}
