/*
 * Event payload for EventBus; the constructor takes a position but stores nothing.
 */
package app.events;

/**
 * 计数事件
 */
public class CountEvent {

    public CountEvent(int position) {

    }
}
