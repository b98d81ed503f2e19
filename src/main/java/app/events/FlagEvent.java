/*
 * Event payload carrying one public boolean flag for EventBus subscribers.
 */
package app.events;

public class FlagEvent {
    public boolean flag;
    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
