package com.landario.module_invite.discipledetail.totaldisciple;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 徒弟: a row of the disciple list. The server sends the disciple's fields; the list's own rows
 * (count header, search bar, head, bottom, no data) are built by TotalDiscipleFragment with
 * viewType set and validNumAll for the count header.
 */
public class TotalDiscipleEntity extends BaseEntity {

    public int sonUserId;
    public String nickName;
    public String faceUrl;
    /**
     * 1 confirmed by the master, 0 not yet.
     */
    public int confirmFlag;
    public float contribution;

    public int validNumAll;
}
