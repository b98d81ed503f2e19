package com.belnelin.common_dear.bean;

/**
 * A single integer answer, e.g. the inviter id that user/updateRecom stored.
 */
public class IntegerEntity extends BaseEntity {

    public int value;
}
