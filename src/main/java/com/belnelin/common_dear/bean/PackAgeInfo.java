/*
 * Pairs an app package name with a display name. The constructor sets only those two, so isInstall
 * stays false until a caller sets it.
 */
package com.belnelin.common_dear.bean;

import java.io.Serializable;

public class PackAgeInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String packageName;
    public String name;
    public boolean isInstall;

    public PackAgeInfo(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

}
