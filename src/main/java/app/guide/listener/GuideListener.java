package app.guide.listener;

import app.guide.builder.GuideController;

/**
 * Told when a guide appears on screen and when it has been removed.
 */
public interface GuideListener {

    void onShowed(GuideController controller);

    void onRemoved(GuideController controller);
}
