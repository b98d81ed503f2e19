package com.dravibex.huaya.entity;

/**
 * One runtime permission to ask for: the name shown to the user and the Android permission.
 */
public class PermissionEntity {
    public String name;
    public String permission;

    public PermissionEntity(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }
}
