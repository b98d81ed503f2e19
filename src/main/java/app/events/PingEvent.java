package app.events;

/**
 * Ping事件类
 */
public class PingEvent {
}
