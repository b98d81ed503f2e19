package com.landario.module_project.payment_record;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 兑换记录: one page of the user's exchanges and the total count.
 */
public class PaymentRecordEntity extends BaseEntity {

    private int total;
    private List<PaymentPageInfoTaskEntity> list;

    public int getTotal() {
        return total;
    }

    public List<PaymentPageInfoTaskEntity> getList() {
        return list;
    }
}
