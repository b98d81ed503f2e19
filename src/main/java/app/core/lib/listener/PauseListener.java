package app.core.lib.listener;

/**
 * Something that runs on its own (auto-play, timers) and is held while the user touches it:
 * stop on touch down, start again on release.
 */
public interface PauseListener {

    void stop();

    void start();
}
