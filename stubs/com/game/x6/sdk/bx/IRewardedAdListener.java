/*
 * Stand-in for the ad host's IRewardedAdListener: the game's listener for loadRewardVideoAd.
 */
package com.game.x6.sdk.bx;

public interface IRewardedAdListener {
    void onFailed(int errorCode, String errorMessage);

    void onLoaded(RewardedVideoAd rewardedVideoAd);

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();

    void onReward(String itemName, int itemNum);
}
