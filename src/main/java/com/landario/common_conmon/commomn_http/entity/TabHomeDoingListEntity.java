/*
 * One featured task of the ranking, with id, title, logo, comment and reward. The fields are
 * private and have getters but no setters, so nothing shown here writes them; they are filled only
 * by code that sets fields directly.
 */
package com.landario.common_conmon.commomn_http.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 精选任务: one featured task of the ranking.
 */
public class TabHomeDoingListEntity extends BaseEntity {

    private int id;
    private String title;
    private String logo;
    private String comment;
    /**
     * The reward is a float, so a fractional amount is kept as it comes.
     */
    private float reward;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getComment() {
        return comment;
    }

    public float getReward() {
        return reward;
    }
}
