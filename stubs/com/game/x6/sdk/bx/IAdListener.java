/*
 * Stand-in for the ad host's IAdListener (banner, splash, popup and video ads; none is used here).
 */
package com.game.x6.sdk.bx;

public interface IAdListener {
}
