/*
 * Stand-in for the mediation ad SDK's privacy answers, which the app overrides.
 */
package com.bytedance.msdk.api;

public abstract class TTPrivacyConfig {

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isCanUseLocation() {
        return true;
    }
}
