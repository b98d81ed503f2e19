package app.common.callback;

/**
 * Caller-side result of a permission explanation dialog: callYes after the user confirms,
 * callNo after the user cancels.
 */
public interface DialogCallback2 {

    void callYes(Object object);

    void callNo(Object object);
}
