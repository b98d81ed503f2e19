package app.common.callback;

/**
 * Result of a dialog: callYes when the user confirms, callNo when the user cancels or closes it.
 * The argument carries whatever the dialog hands back (may be null).
 */
public interface DialogCallback {

    void callYes(Object object);

    void callNo(Object object);
}
