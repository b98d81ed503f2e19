package com.belnelin.common_dear.bean;

/**
 * The user's bound Alipay account: payId is the account, realName its holder.
 */
public class AlipayEntity extends BaseEntity {

    private String payId;
    private String realName;

    public String getPayId() {
        return payId;
    }

    public String getRealName() {
        return realName;
    }
}
