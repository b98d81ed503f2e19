package com.belnelin.common_dear.bean;

/**
 * One welfare task configuration: what the row shows (title, subTitle, comment, buttonName), what
 * it leads to (aim), the user's status on it and its extra settings as a JSON string (configData).
 */
public class MyConfigEntity extends BaseEntity {

    private int id;
    private String title;
    private String subTitle;
    private String comment;
    private String buttonName;
    private String aim;
    private int status;
    private String configData;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getComment() {
        return comment;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getAim() {
        return aim;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getConfigData() {
        return configData;
    }
}
