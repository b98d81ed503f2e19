/*
 * Bit constants for task status; each nonzero value uses its own bit, so they can be OR-ed.
 */
package app.task.tab;

public class TaskStatusFlags {
    public static final int STATUS_NONE = 0b00000000;
    public static final int STATUS_LOADING = 0b00000100;
    public static final int STATUS_SHOWN = 0b00001000;
    public static final int STATUS_HIDDEN = 0b00100000;
}
