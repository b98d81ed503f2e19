/*
 * Carries one video-status result: a message, two integer fields, and the current and required
 * round counts.
 */
package com.cyrilia.module_video.video;

import com.belnelin.common_dear.bean.BaseEntity;

public class VideoEntity extends BaseEntity {

    public String msg;
    public int bigHongbao;
    public int lun;

    //当前看的轮数
    public int currentNum;
    //需要看的轮数
    public int needCircleNum;
}
