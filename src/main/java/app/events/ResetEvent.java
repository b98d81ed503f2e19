package app.events;

/**
 * 重置事件类
 */
public class ResetEvent {
}
