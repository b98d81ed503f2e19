// Stand-in for the mini-game platform SDK's FinishShangJinTaskResult (a host program, not served here).
package com.dalnonor.game.opensdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A finished bounty task as the game reports it: the game, the ids of the rewards earned, the
 * reward and the score.
 */
public class FinishShangJinTaskResult {
    private long gameId;
    private String gameName;
    private List<Long> rewardIds = new ArrayList<>();
    private long reward;
    private long score;

    public long getGameId() {
        return gameId;
    }

    public FinishShangJinTaskResult setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    public String getGameName() {
        return gameName;
    }

    public FinishShangJinTaskResult setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    public List<Long> getRewardIds() {
        return rewardIds;
    }

    public FinishShangJinTaskResult setRewardIds(List<Long> rewardIds) {
        this.rewardIds = rewardIds;
        return this;
    }

    public long getReward() {
        return reward;
    }

    public FinishShangJinTaskResult setReward(long reward) {
        this.reward = reward;
        return this;
    }

    public long getScore() {
        return score;
    }

    public FinishShangJinTaskResult setScore(long score) {
        this.score = score;
        return this;
    }
}
