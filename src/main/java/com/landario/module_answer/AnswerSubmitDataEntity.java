package com.landario.module_answer;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 答题提交 answer: whether it was right, the right answer and the gold credited.
 */
public class AnswerSubmitDataEntity extends BaseEntity {

    private boolean right;
    private int rightIndex;
    private float gold;

    public boolean isRight() {
        return right;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public float getGold() {
        return gold;
    }
}
