package com.belnelin.common_dear.bean;

/**
 * Server verdict of the phone-binding check: needBindPhone is true when the user has to bind a
 * phone number before going on.
 */
public class BindPhoneEntity extends BaseEntity {

    public boolean needBindPhone;
}
