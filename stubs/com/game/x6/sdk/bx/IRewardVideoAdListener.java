/*
 * Stand-in for the ad host's IRewardVideoAdListener: the game's listener for showRewardVideoAd.
 */
package com.game.x6.sdk.bx;

public interface IRewardVideoAdListener {
    void onFailed(int errorCode, String errorMessage);

    void onLoaded();

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();

    void onReward(String itemName, int itemNum);
}
