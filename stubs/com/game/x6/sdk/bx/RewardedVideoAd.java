/*
 * Stand-in for the ad host's RewardedVideoAd: a loaded reward video the game shows when it likes.
 */
package com.game.x6.sdk.bx;

import android.app.Activity;

public interface RewardedVideoAd {
    void show(Activity context);
}
