package com.belnelin.common_dear.bean;

/**
 * Whether the lantern activity is open to the user.
 */
public class LanternHasEntity extends BaseEntity {

    private boolean hasActivity;
    private boolean done;

    public boolean isHasActivity() {
        return hasActivity;
    }

    public boolean isDone() {
        return done;
    }
}
