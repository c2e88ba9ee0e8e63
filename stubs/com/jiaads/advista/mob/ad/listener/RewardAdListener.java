// Stand-in for the Advista ad SDK's rewarded video listener: the ad events plus play end and reward.
package com.jiaads.advista.mob.ad.listener;

public interface RewardAdListener extends AdListener {
    void onVideoPlayEnd();

    void onRewardVerify(RewardInfo info);
}
