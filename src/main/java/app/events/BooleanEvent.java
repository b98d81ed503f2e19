/*
 * Event payload for EventBus; the constructor takes a boolean but keeps no field.
 */
package app.events;

/**
 * 布尔事件类
 */
public class BooleanEvent {

    public BooleanEvent(boolean tip) {
    }
}
