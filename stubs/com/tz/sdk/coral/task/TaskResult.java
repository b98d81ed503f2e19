// Stand-in for the Coral (tz) ad SDK's TaskResult (an ad service, not served here): the outcome of a
// submitted reward task; code 0 means done.
package com.tz.sdk.coral.task;

public class TaskResult {
    public int code;
    public String message;

    public TaskResult() {
    }

    public TaskResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
