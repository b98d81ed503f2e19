/*
 * Carries a value text and a flag text as two public fields for EventBus subscribers.
 */
package app.events;

/**
 * 值+标识事件类
 */
public class DoubleStringEvent {
    public String first;//值事件文本参数
    public String second;//标识事件文本参数

    public DoubleStringEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
