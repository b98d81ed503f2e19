/*
 * Banner item that adds a size, a subtitle and image references to the fields of JumpEntity.
 */
package com.belnelin.common_dear.bean;

public class BannerEntity extends JumpEntity {

    public int width;
    public int height;
    public String subTitle;

    public int img;
    public int localId;
    public String imgSrc;
}
