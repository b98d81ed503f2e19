package app.base.common.callback;

import app.guide.builder.GuideController;

/**
 * Told when the game-tab guide is on screen (with its controller) and when it has been removed.
 */
public interface TaskGuideCallback {

    void onGuideReady(GuideController guideController);

    void onGuideComplete();
}
