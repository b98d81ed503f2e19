/*
 * Lantern list returned by the lantern request: an ordered list of Lantern items, each with a sort
 * number, a title, a subtitle and an integer status, all read through getters.
 */
package com.landario.module_lantern.entity;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 灯笼信息: the lanterns of the activity, in order, each with its status (0 not lit, 1 lit).
 */
public class LanternEntity extends BaseEntity {

    private List<Lantern> lanternList;

    public List<Lantern> getLanternList() {
        return lanternList;
    }

    public static class Lantern extends BaseEntity {
        private int sort;
        private String title;
        private String subDescribe;
        private int status;

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getSubDescribe() {
            return subDescribe;
        }

        public int getStatus() {
            return status;
        }
    }
}
