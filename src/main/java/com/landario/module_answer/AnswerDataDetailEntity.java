package com.landario.module_answer;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 答题: one question, its answers and the gold a right answer gives.
 */
public class AnswerDataDetailEntity extends BaseEntity {

    private int questionId;
    private String question;
    private List<String> answerList;
    private int gold;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public int getGold() {
        return gold;
    }
}
