// Stand-in for the ddfun task SDK's red packet rain bean (outside code): its id and the wait.
package com.ddfun.sdk.everyday_188;

public class DialogBean {
    public String id;
    public int wait;
}
