package app.guide.listener;

/**
 * Told each time the guide overlay moves to another page (0-based).
 */
public interface GuideOverlay {

    void onPageChanged(int page);
}
