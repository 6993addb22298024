/*
 * Stand-in for the mediation ad SDK's reward: whether it was verified, and the network's custom
 * data (adnName names the network that showed the ad).
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {

    private final boolean verify;
    private final Map<String, Object> customData;

    public RewardItem(boolean verify, Map<String, Object> customData) {
        this.verify = verify;
        this.customData = customData;
    }

    public boolean rewardVerify() {
        return verify;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}
