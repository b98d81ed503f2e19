package com.belnelin.common_dear.bean;

/**
 * 红包: an unopened red packet of the list (id and sender), or the result of opening them (count
 * opened and lingqian credited).
 */
public class HongbaoEntity extends BaseEntity {

    public int hongbaoId;
    public String fromUserNickName;
    public String fromUserFaceUrl;
    public float lingqian;
    public int count;
}
