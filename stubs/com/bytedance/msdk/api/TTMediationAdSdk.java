/*
 * Stand-in for the mediation ad SDK's entry point (the ad network is not part of this project; it
 * draws no ad). initialize keeps the config and reports it as loaded on the main looper to the
 * registered config callbacks.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {

    private static TTAdConfig config;
    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();

    public static void initialize(Context context, TTAdConfig adConfig) {
        config = adConfig;
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            for (TTSettingConfigCallback callback : new ArrayList<>(callbacks)) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
