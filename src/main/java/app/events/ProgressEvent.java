/*
 * Carries a progress count and an optional flag; the two-argument constructor leaves flagged
 * false, and neither constructor stores maxProgress.
 */
package app.events;

public class ProgressEvent {

    public int progress;
    public boolean flagged;

    public ProgressEvent(int progress, int maxProgress) {
        this.progress = progress;
    }

    public ProgressEvent(int progress, int maxProgress, boolean flagged) {
        this.progress = progress;
        this.flagged = flagged;
    }
}
