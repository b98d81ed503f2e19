/*
 * Question data for a task step, added to the fields of TaskAnswerPutEntity: a title, a picture,
 * options as both a string and an array, tips, reward amounts, counters, ids, and error and status
 * flags.
 */
package com.belnelin.common_dear.bean;

public class TaskAnswerEntity extends TaskAnswerPutEntity {

    public String qTitle;

    public String qPic;

    public String qOption;

    public int demoWidth;

    public int demoLength;

    public String dome;

    public String friendlyTips;

    public String isClickName;

    public String tips;

    public float reward;

    public float vipReward;

    public int sumNO;

    public int questionId;

    public int adId;

    public int orderId;

    public int stepId;

    public String qOptions[];

    public int requrieType;

    public int stepDetailId;

    public boolean isError;

    public int thisNO;

    public float newReward;

    public String copyContent;

    public int status;

}
