package com.landario.module_invite.discipledetail.totaldisciple;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 徒弟列表: one page of the user's disciples and their count.
 */
public class TotalDiscipleOutEntity extends BaseEntity {

    private int total;
    private List<Disciple> list;

    public int getTotal() {
        return total;
    }

    public List<Disciple> getList() {
        return list;
    }

    public static class Disciple extends BaseEntity {
        public int userId;
        public String nickName;
        public String faceUrl;
        public int confirmFlag;
        public float contribution;
    }
}
