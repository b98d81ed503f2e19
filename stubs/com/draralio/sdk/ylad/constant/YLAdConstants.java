// Stand-in for the YL video SDK's ad constants (com.draralio.sdk.ylad.constant, not in the tree).
package com.draralio.sdk.ylad.constant;

public class YLAdConstants {
    public static class AdName {
        public static final String REWARD_VIDEO = "reward_video";
    }
}
