package com.landario.module_project.payment_record;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 打款记录: one payment made to the user (the amount in yuan, what it was for, when, and the
 * picture of what it was for, which may be empty).
 */
public class PaymentPageInfoTaskEntity extends BaseEntity {

    private String logo;
    private String title;
    private float money;
    private String createTime;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public float getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
