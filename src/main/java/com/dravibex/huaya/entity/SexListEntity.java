package com.dravibex.huaya.entity;

import com.belnelin.common_dear.bean.BaseEntity;

import java.util.List;

/**
 * The options of the profile page: the age ranges and the jobs the user picks from.
 */
public class SexListEntity extends BaseEntity {
    public List<OptionEntity> age;
    public List<OptionEntity> job;

    /**
     * One option: its id (what is submitted) and its label.
     */
    public static class OptionEntity extends BaseEntity {
        public int id;
        public String name;
    }
}
