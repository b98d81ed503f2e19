// Stand-in for the YL video SDK's dispatchers (com.draralio.sdk.common.executor, not in the tree).
package com.draralio.sdk.common.executor;

public enum Dispatcher {
    BACKGROUND
}
