/*
 * Serializable daily status flags: done, signed in today, a type code, a times count and a reward
 * flag.
 */
package com.belnelin.common_dear.bean;

public class TaskTopTodayEntity extends BaseEntity {

    public boolean done;

    public boolean signToday;

    public int type;

    public int getTimes;

    public boolean getReward;

}
