package com.landario.module_project.bubble;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 金币泡泡: one bubble of gold on the home page; clicking it (bubbleId = id) credits gold.
 */
public class BubbleEntity extends BaseEntity {

    private int id;
    private int gold;

    public int getId() {
        return id;
    }

    public int getGold() {
        return gold;
    }
}
