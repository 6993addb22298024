/*
 * Stand-in for the ad host's INativeAdListener (native ads; none is used here).
 */
package com.game.x6.sdk.bx;

public interface INativeAdListener {
}
