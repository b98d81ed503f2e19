package com.draralio.sdk.ylad.engine;

import com.draralio.sdk.ylad.constant.YLAdConstants;

public class RewardEngine extends BaseAdEngine {

    private String suffix;

    public RewardEngine(String suffix) {
        super(YLAdConstants.AdName.REWARD_VIDEO);
        this.suffix = suffix;
        // Re-apply the name now that the suffix is set
        applyAdName(getAdName());
    }

    @Override
    public String getAdName() {
        // A null suffix is concatenated as the literal text "null", not skipped.
        return super.getAdName() + suffix;
    }
}
