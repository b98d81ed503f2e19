package com.belnelin.common_dear.bean;

/**
 * The user's balance: hulubi is the earned gold, hulubi_send the gold given on top; screens show
 * their sum.
 */
public class AccountEntity extends BaseEntity {

    private int hulubi;
    private int hulubi_send;

    public int getHulubi() {
        return hulubi;
    }

    public int getHulubi_send() {
        return hulubi_send;
    }
}
