package com.belnelin.common_dear.bean;

/**
 * A released version: code is compared with the installed version code, url is the APK to
 * download, tips the release notes (HTML) and hard 1 for an update that cannot be declined.
 */
public class VersionEntity extends BaseEntity {

    private int code;
    private String url;
    private String tips;
    private int hard;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getTips() {
        return tips;
    }

    public int getHard() {
        return hard;
    }
}
