/*
 * The game's reward video events: load failure or completion, show failure or start, close, and
 * the reward check. Failures carry a YwAdError.
 */
package com.youyi.yysdk.ad;

import com.youyi.yysdk.bean.YwAdError;

public interface RewardAdCallback {
    void onRewardVideoLoadFail(YwAdError ywAdError);

    void onRewardVideoLoadComplete();

    void onRewardVideoLoad();

    void onRewardVideoShowFail(YwAdError ywAdError);

    void onRewardVideoShow();

    void onRewardVideoClosed();

    void onRewardVideoVerify(Boolean verified);
}
