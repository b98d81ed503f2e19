/*
 * Serializable task record for lists and detail screens: channel, package and download data,
 * reward amounts, counts, labels, step lists, an optional CoralAD and UI flags. expireTime accepts
 * a number or a date string through LongTypeAdapter. Several constructors build rows locally, and
 * getRemainNum formats a count for display.
 */
package com.belnelin.common_dear.bean;

import com.tz.sdk.coral.ad.CoralAD;
import com.belnelin.common_dear.adapter.LongTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.util.List;

public class TaskEntity extends BaseEntity {

    public String channel;
    public String phone;
    public int orderIndex;
    public int showStatus;
    public String showTab;
    public int unDoingAd;
    public int accountType;
    public String todayTaskPrize;
    public String importantTip;

    public float adNewAdd;
    public float adVipAdd;

    public boolean stepDone;
    public String packageId;
    public String title;
    public String typeName;
    public String subTitle;
    public String icon;
    public String logo;
    public String downUrl;
    public float totalReward;
    public float stepOne;
    public int todaySize;
    public int issueNO;
    public int typeId;
    public int type;
    public int adId;
    public int stepId;
    public String description;
    public String apiChannel;
    public boolean isTodayStatus;
    public int taskType;
    public int todayFinishNum;
    public int alreadyExperienceNum;
    public int todayTimes;
    public String guidedStep;
    public String labelJson;
    public List<TaskLableEntity> labels;
    public boolean istaskMyData;
    public int status;
    public int canInAnyWay;
    public boolean toCpaDetailAfter;
    public int remainTime;
    public int remainDay;
    public float nextStepMoney;
    public List<TaskDetailStepEntity> adSteps;
    public List<TaskCpaDetailsEntity> adStepDetails;

    /**
     * A string such as "2020-01-02 10:30" is parsed to milliseconds; a blank or unrecognised
     * string becomes 0.
     */
    @JsonAdapter(LongTypeAdapter.class)
    public long expireTime;

    public int stepNum;
    public String addFeildName;
    public String addFeildTips;
    public String channelKey;
    public float cardMoney;
    public float reward;
    public float incomeAll;
    public String describle;
    public String channelClassName;
    public int sourceType;
    public float size;
    public CoralAD coralAD;

    public int aimType;
    public int remainderNum;
    public int dialogType;
    public int dataType;
    public float totalEarnMoney;
    public String marketName;
    public String copyContent;
    public String marketDownUrl;
    public String marketPackageId;
    public String tips;
    public boolean hasWXImg;
    public boolean isOtherchannel;
    public boolean isZhankai;

    /**
     * Each constructor sets only the listed fields and leaves the rest at Java defaults. Gson can
     * use the no-argument constructor when it deserializes.
     */
    public TaskEntity(int viewType, String title, String subTitle, int todayFinishNum, boolean isTodayStatus,
            int taskType) {
        this.viewType = viewType;
        this.title = title;
        this.subTitle = subTitle;
        this.todayFinishNum = todayFinishNum;
        this.isTodayStatus = isTodayStatus;
        this.taskType = taskType;
    }

    public TaskEntity(boolean isZhankai) {
        this.isZhankai = isZhankai;
    }

    public TaskEntity(int viewType) {
        this.viewType = viewType;
    }

    public TaskEntity(String typeName, int viewType) {
        this.typeName = typeName;
        this.viewType = viewType;
    }

    public TaskEntity() {
    }

    /**
     * Caps the text shown for remainderNum: 42 gives "42", 100 and above give "99+", and negative
     * values pass through unchanged.
     */
    public String getRemainNum() {
        if (remainderNum < 100) {
            return remainderNum + "";
        } else {
            return "99+";
        }
    }

}
