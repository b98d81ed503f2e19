package app.dialog;

/**
 * Receives the seconds left of a countdown (CountDownHelper) and its end.
 */
public interface CountDownListener {

    void onTick(int seconds);

    void onFinish();
}
