package com.landario.module_invite.discipledetail.totaldisciple;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 徒弟列表: one page of the user's disciples, their count and the count of valid ones.
 */
public class TotalDiscipleOutEntity extends BaseEntity {

    private int total;
    public int validNumAll;
    private List<TotalDiscipleEntity> list;

    public int getTotal() {
        return total;
    }

    public List<TotalDiscipleEntity> getList() {
        return list;
    }
}
