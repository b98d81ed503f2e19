package com.belnelin.common_dear.bean;

/**
 * One server configuration entry: a key and its text value (ConfigPrefs keeps the list).
 */
public class ConfigEntity extends BaseEntity {

    public String contentKey;

    public String contentValue;

    public String getContentKey() {
        return contentKey;
    }

    public String getContentValue() {
        return contentValue;
    }
}
