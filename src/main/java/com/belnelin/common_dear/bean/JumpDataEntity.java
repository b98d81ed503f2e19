/*
 * Serializable bundle of navigation parameters: a target and its type, a title, a param, a
 * channel, status-bar and back-button styling, sizes, download and image URLs, and several type
 * codes.
 */
package com.belnelin.common_dear.bean;

public class JumpDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    public String aim;
    public String title;
    public String param;
    public String apiChannel;
    public String statusBarColor;
    public int indexPos;
    public int height;
    public int stepNum;

    public int sourceType;
    public int dialogType;
    public int adAimType;
    public String aimType;
    public int width;
    public int dataType;
    public String aimIcon;
    public String downUrl;
    public String imgSrc;
    public boolean isVisTitle;
    public boolean statusBarBool;

    public boolean isWhiteBackBtn;
}
