/*
 * User profile bean. Unlike the task beans, createTime has no LongTypeAdapter, so it is read with
 * Gson's default long handling.
 */
package com.belnelin.common_dear.bean;

public class UserEntity extends BaseEntity {

    public int userId;

    public String phone;

    public String faceUrl;

    public String nickName;

    public int status;

    public long createTime;

    public String appKey;

    public String sign;

    public boolean isNew;

    public int oldUserCallBack;

    public int recomUserId;

    public int inviteExpert;
}
