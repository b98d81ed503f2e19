// Stand-in for the Coral (tz) ad SDK's ADError (an ad service, not served here): a code and a message.
package com.tz.sdk.core.ad;

public class ADError {
    public final int code;
    public final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ADError{code=" + code + ", message=" + message + "}";
    }
}
