/*
 * Stand-in for the ad host's NativeAdData (native ads; none is used here).
 */
package com.game.x6.sdk.bx;

public class NativeAdData {
}
