/*
 * Stand-in for the mediation ad SDK's reward video (the ad network is not part of this project; it
 * draws no ad). A load fails when the SDK's config has not loaded or the unit id is empty, else the
 * ad is ready; showing a ready ad plays it through to a verified reward from the one network here,
 * "pangle", whose custom data from the request comes back with it.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTRewardAd {

    private static final String NETWORK = "pangle";

    private final String unitId;
    private final List<String> loadInfos = new ArrayList<>();
    private AdSlot adSlot;
    private boolean ready;

    public TTRewardAd(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        this.adSlot = adSlot;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TTMediationAdSdk.configLoadSuccess() || TextUtils.isEmpty(unitId)) {
                loadInfos.add(NETWORK + ": no fill");
                callback.onRewardVideoLoadFail(new AdError(40001, "ad unit not available"));
                return;
            }
            loadInfos.add(NETWORK + ": loaded");
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        if (!ready) {
            listener.onRewardedAdShowFail(new AdError(40002, "ad not ready"));
            return;
        }
        ready = false;
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        Map<String, Object> customData = new HashMap<>();
        customData.put("adnName", NETWORK);
        customData.put(NETWORK, adSlot.getCustomData().get(NETWORK));
        listener.onRewardVerify(new RewardItem(true, customData));
        listener.onRewardedAdClosed();
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return unitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public void destroy() {
        ready = false;
    }
}
