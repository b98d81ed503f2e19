/*
 * Holds a finish count, a required count, a status text, a package name and a download address.
 * packageName and downUrl have getters but no setters in this class, so code here cannot assign
 * them.
 */
package com.landario.module_project.my.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 我的页面--json配置
 */

public class MyJsonConfigDataEntity extends BaseEntity {

    /**
     * finishCount and needNum are stored separately; nothing here derives one from the other.
     */
    private int finishCount;
    private int needNum;  //距离提现所需个数
    private String statusStr; //完成100%
    private String packageName; //下载任务的包名
    private String downUrl; //下载任务的安装包地址

    public int getFinishCount() {
        return finishCount;
    }

    public int getNeedNum() {
        return needNum;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
