package app.events;

/**
 * 值事件类
 */
public class ValueEvent {
    /**
     * No constructor sets this field; it stays null until assigned directly.
     */
    public String text;//值事件参数
}
