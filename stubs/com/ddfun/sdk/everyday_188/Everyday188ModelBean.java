// Stand-in for the ddfun task SDK's everyday red packet page bean (outside code).
package com.ddfun.sdk.everyday_188;

import java.util.ArrayList;
import java.util.List;

public class Everyday188ModelBean {
    public float balance;
    public String task_id;
    public int lotteryChances;
    public String balanceChannelUnit;
    public String channelUnit;
    public List<Float> lotteryData = new ArrayList<>();
    public LimitedRedPackage limitedRedPackage;
    public DialogBean rain;
    public List<CplBean> cplList = new ArrayList<>();
    public List<CplBean> altCplList = new ArrayList<>();

    public static class LimitedRedPackage {
        public String id;
        public float amount;
        public int countdown;
    }

    public static class CplBean {
        public String name;
        public String reward;
    }
}
