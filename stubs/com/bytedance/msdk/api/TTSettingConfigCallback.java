/*
 * Stand-in for the mediation ad SDK's callback for the moment its config has loaded.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
