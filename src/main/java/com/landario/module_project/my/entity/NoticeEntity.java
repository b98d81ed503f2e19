/*
 * Holds one system notice as it arrives, an id, a title and the content text, each read only
 * through its getter.
 */
package com.landario.module_project.my.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 系统公告.
 */
public class NoticeEntity extends BaseEntity {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
