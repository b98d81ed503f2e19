package com.cyrilia.module_task.ralsatia;

/**
 * One tag of a task's labelJson: its text and its background colour (#RRGGBB).
 */
public class RalsaTiaTagEntity {

    public String content;
    public String color;
}
