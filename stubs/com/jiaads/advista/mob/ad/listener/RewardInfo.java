// Stand-in for the Advista ad SDK's reward info: the transaction id and whether the reward is valid.
package com.jiaads.advista.mob.ad.listener;

public class RewardInfo {
    private final String transId;
    private final boolean rewardValid;

    public RewardInfo(String transId, boolean rewardValid) {
        this.transId = transId;
        this.rewardValid = rewardValid;
    }

    public String getTransId() {
        return transId;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }
}
