/*
 * Read-only holder of four strings, each with a getter and none with a setter; the image and share
 * addresses are plain unparsed strings, and any of the four may be null.
 */
package com.landario.module_invite;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 分享海报: what a share of the invite shows.
 */
public class ShareContentEntity extends BaseEntity {

    private String title;
    private String content;
    private String imageUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
