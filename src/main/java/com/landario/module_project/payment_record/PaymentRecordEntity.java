package com.landario.module_project.payment_record;

import com.belnelin.common_dear.bean.BaseEntity;
import com.landario.module_project.cashrecord.CashRecordEntity;
import java.util.List;

/**
 * 兑换记录: one page of the user's exchanges and the total count.
 */
public class PaymentRecordEntity extends BaseEntity {

    private int total;
    private List<CashRecordEntity> list;

    public int getTotal() {
        return total;
    }

    public List<CashRecordEntity> getList() {
        return list;
    }
}
