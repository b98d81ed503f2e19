/*
 * Holds two strings, aim and logo, with plain getters and setters; an unset field reads null.
 */
package com.landario.module_project.my.entity;

import com.belnelin.common_dear.bean.BaseEntity;

public class MyEarnAndWithdrawEntity extends BaseEntity {

    private String aim;
    private String logo;

    public String getAim() {
        return aim;
    }

    public String getLogo() {
        return logo;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
