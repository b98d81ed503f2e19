package app.events;

/**
 * 空事件类
 */
public class EmptyEvent {
}
