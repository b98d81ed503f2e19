/*
 * Carries a single message text in a public field for EventBus subscribers.
 */
package app.events;

/**
 * 消息事件类
 */
public class MessageEvent {

    public String text;

    public MessageEvent(String text) {
        this.text = text;
    }
}
