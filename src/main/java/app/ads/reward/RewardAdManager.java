/*
 * Drives one rewarded video through two server order calls and the mediation SDK. load validates
 * its inputs and creates an order; on success the order ID is kept and requestAd runs at once, or
 * later through configCallback if the SDK config is not ready. requestAd embeds the order ID in
 * per-network custom data and loads the ad, and loadCallback sets loadSuccess once the video is
 * cached. show needs a non-empty order ID and a ready ad, updates the order, and only on success
 * shows the ad with rewardListener. Show, close, failure and error events reset loadSuccess and
 * clear the order ID, so each order backs a single showing.
 */
package app.ads.reward;

import app.sdk.core.config.AdParams;
import app.sdk.core.net.AdOrderApi;
import app.sdk.core.net.AdOrderCallback;
import app.sdk.core.net.AdOrderService;
import app.sdk.core.util.ConfigManager;
import app.sdk.core.util.DeviceInfoProvider;
import app.sdk.core.util.UserInfoProvider;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.youyi.yysdk.ad.RewardAdCallback;
import com.youyi.yysdk.bean.AdExtraParams;
import com.youyi.yysdk.bean.UserDataBean;
import com.youyi.yysdk.bean.YwAdError;
import com.youyi.yysdk.utils.YWLU;

import java.util.HashMap;
import java.util.Map;

public class RewardAdManager {

    /**
     * Null before the first load and an empty string after clearOrderId; show uses
     * TextUtils.isEmpty, so both count as having no order.
     */
    public String adOrderId;
    public TTRewardAd rewardAd;
    public Activity activity;
    public RewardAdCallback callback;
    /**
     * True only between onRewardVideoCached and the next show, close, failure or playback error
     * event.
     */
    public boolean loadSuccess;

    /**
     * Registered by load when the SDK config is not yet available, so the deferred requestAd runs
     * once the config arrives; release unregisters it.
     */
    public final TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestAd();
        }
    };

    public final void requestAd() {
        // Uses the activity stored by the latest load or show, and the slot ID held by
        // AdSdkInitializer. The ad of an earlier load is destroyed before it is replaced.
        if (rewardAd != null) rewardAd.destroy();
        rewardAd = new TTRewardAd(activity, AdSdkInitializer.codeId);
        //创建广告请求参数AdSlot
        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();
        // The current order ID travels with the ad request inside this JSON, and the same string
        // is stored under four network keys.
        final String extraParams = new AdExtraParams(adOrderId, AdSdkInitializer.appId, AdSdkInitializer.codeId).toJson();
        YWLU.d("extraParams = " + extraParams);
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", extraParams);// 穿山甲
        customData.put("gdt", extraParams);// 广点通
        customData.put("baidu", extraParams);// 百度
        customData.put("sigmob", extraParams);// sigMob

        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setAdStyleType(1)
                .setCustomData(customData)// 用户自定义额外数据透传
                .setOrientation(isPortrait() ? 1 : 2)//广告期望的方向
                .build();

        rewardAd.loadRewardAd(adSlot, loadCallback);
        // This reports that a load has started, not that it finished; completion is reported from
        // onRewardVideoCached.
        if (hasCallback()) callback.onRewardVideoLoad();
    }

    public final TTRewardedAdLoadCallback loadCallback = new TTRewardedAdLoadCallback() {
        @Override
        public void onRewardVideoCached() {
            YWLU.d("激励视频 缓存成功");
            loadSuccess = true;
            if (hasCallback()) callback.onRewardVideoLoadComplete();
        }

        @Override
        public void onRewardVideoLoadFail(AdError adError) {
            YWLU.e("激励视频加载失败 err_code = " + adError.code + "  " + adError.message);
            loadSuccess = false;
            clearOrderId();
            if (rewardAd != null) {
                notifyLoadFail(adError, rewardAd.getAdLoadInfoList().toString());
                YWLU.e("激励视频加载失败 loadinfos = " + rewardAd.getAdLoadInfoList());
            } else {
                notifyLoadFail(adError, "mttRewardAd == null");
            }
        }

        @Override
        public void onRewardVideoAdLoad() {
            YWLU.d("激励视频加载成功 isReady = " + rewardAd.isReady());
            if (rewardAd != null) YWLU.d("激励视频加载成功 loadinfos = " + rewardAd.getAdLoadInfoList());
        }
    };

    public final TTRewardedAdListener rewardListener = new TTRewardedAdListener() {

        @Override
        public void onRewardClick() {
            YWLU.d("点击激励视频");
        }

        @Override
        public void onVideoComplete() {
            YWLU.d("激励视频播放完成");
        }

        @Override
        public void onVideoError() {
            YWLU.d("激励视频播放失败");
            loadSuccess = false;
            // A playback error reports code 1004 and clears the order, as show failures do.
            clearOrderId();
            notifyShowFail(1004, "");
        }

        @Override
        public void onSkippedVideo() {
            YWLU.d("激励视频 跳过");
        }

        /**
         * 激励视频奖励验证回调
         *
         * @param item RewardItem
         */
        @Override
        public void onRewardVerify(RewardItem item) {
            Map<String, Object> map = item.getCustomData();
            if (map != null) {
                // Only logs the value stored under the network named by adnName; the result passed
                // to the callback is item.rewardVerify().
                switch ((String) map.get("adnName")) {
                    case "pangle":
                        YWLU.d("激励视频验证回调 KEY_PANGLE = " + map.get("pangle"));
                        break;
                    case "gdt":
                        YWLU.d("激励视频验证回调 KEY_GDT = " + map.get("gdt"));
                        break;
                    case "baidu":
                        YWLU.d("激励视频验证回调 KEY_BAIDU = " + map.get("baidu"));
                        break;
                    case "sigmob":
                        YWLU.d("激励视频验证回调 KEY_SIGMOB = " + map.get("sigmob"));
                        break;
                }
            }


            YWLU.d("激励视频验证回调 verify = " + item.rewardVerify());
            if (hasCallback()) callback.onRewardVideoVerify(item.rewardVerify());
        }

        @Override
        public void onRewardedAdShow() {
            YWLU.d("广告展示");
            // Because the order is cleared on display, a second show call on the same ad reports
            // 1006 until load runs again.
            loadSuccess = false;
            clearOrderId();
            if (hasCallback()) callback.onRewardVideoShow();
        }

        @Override
        public void onRewardedAdShowFail(AdError err) {
            loadSuccess = false;
            clearOrderId();
            // If err is null, the log shows code 0 and an empty message, and the null err is still
            // passed to notifyShowError.
            int code = 0;
            String msg = "";
            if (err != null) {
                code = err.thirdSdkErrorCode;
                msg = err.thirdSdkErrorMessage;
            }
            YWLU.e("广告展示失败 errCode: " + code + ", errMsg: " + msg);
            notifyShowError(err, "");
        }

        @Override
        public void onRewardedAdClosed() {
            YWLU.d("激励视频关闭");
            loadSuccess = false;
            clearOrderId();
            if (hasCallback()) callback.onRewardVideoClosed();
        }
    };

    public final AdOrderApi orderApi = new AdOrderService();

    /**
     * Unregistering first means a config arriving later cannot start a new request; the current ad
     * is then destroyed if there is one.
     */
    public void release() {
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (rewardAd != null) rewardAd.destroy();
    }

    public final boolean isPortrait() {
        return activity == null || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public final void clearOrderId() {
        adOrderId = "";
    }

    /**
     * Checks run in order and the first one that fails reports its code: null activity 1003,
     * config not loaded 1007, channel ID 0 1000, empty app or slot ID 1001. The callback is stored
     * only after the activity check, so a null activity goes to the previously stored callback, if
     * any.
     */
    public void load(Activity activity, RewardAdCallback callback) {
        if (activity == null) {
            notifyLoadFailCode(1003);
            return;
        }
        this.activity = activity;
        this.callback = callback;

        if (!ConfigManager.getInstance().isConfigLoaded()) {
            //未获取到配置
            notifyLoadFailCode(1007);
            return;
        }

        if (AdSdkInitializer.channelId == 0) {
            notifyLoadFailCode(1000);
            return;
        }

        if (TextUtils.isEmpty(AdSdkInitializer.appId) || TextUtils.isEmpty(AdSdkInitializer.codeId)) {
            notifyLoadFailCode(1001);
            return;
        }
        // The old order ID is dropped before the new order request, so a show call made while the
        // request is pending reports 1006.
        clearOrderId();
        YWLU.d("创建广告订单");

        orderApi.createOrder(UserInfoProvider.getUserInfo(), AdSdkInitializer.appId, AdSdkInitializer.codeId, AdParams.appKey, DeviceInfoProvider.getInstance().getDeviceInfo(), new AdOrderCallback() {
            @Override
            public void onSuccess(UserDataBean response) {
                YWLU.d("创建广告订单成功 AdOrderId = " + response.getAdOrderId());
                adOrderId = response.getAdOrderId();
                // If the config is not ready, the ad is requested later from configCallback.
                if (TTMediationAdSdk.configLoadSuccess()) {
                    requestAd();
                } else {
                    YWLU.e("不存在config 配置");
                    TTMediationAdSdk.registerConfigCallback(configCallback);
                }

            }

            @Override
            public void onFailure(int errType, int code, String msg) {
                YWLU.e("创建广告订单失败 code =  " + code + "  msg = " + msg);
                // The server's code and message are only logged; the caller receives 1005.
                notifyLoadFailCode(1005);
            }
        });
    }

    /**
     * Needs a non-null activity (1003), a non-empty order ID (1006) and an ad that is cached and
     * ready (1002, with that state in the message). Only then is the order updated with the token,
     * phone and secret values.
     */
    public void show(Activity activity, String tokenNo, String phoneNo, String productSecret) {
        if (activity == null) {
            notifyShowFail(1003, "");
            return;
        }
        this.activity = activity;

        if (TextUtils.isEmpty(adOrderId)) {
            notifyShowFail(1006, "");
            YWLU.e("广告订单ID为空");
            return;
        }

        if (rewardAd != null && loadSuccess && rewardAd.isReady()) {
            orderApi.updateOrder(UserInfoProvider.getUserInfo(), AdParams.appKey, DeviceInfoProvider.getInstance().getDeviceInfo(), adOrderId, tokenNo, phoneNo, productSecret, new AdOrderCallback() {
                @Override
                public void onSuccess(UserDataBean response) {
                    // Uses the activity passed to show, which may differ from the one used to load
                    // the ad.
                    rewardAd.showRewardAd(activity, rewardListener);
                    YWLU.d("更新订单成功 展示广告adNetworkPlatformId: " + rewardAd.getAdNetworkPlatformId() +
                            "   adNetworkRitId：" + rewardAd.getAdNetworkRitId() + "   preEcpm: " + rewardAd.getPreEcpm());
                }

                @Override
                public void onFailure(int errType, int code, String msg) {
                    YWLU.e("更新广告订单失败");
                    // The server message is passed on with code 1008; loadSuccess and the order ID
                    // are left as they were, so show can be called again.
                    notifyShowFail(1008, msg);
                }
            });
        } else {
            notifyShowFail(1002, "loadSuccess=" + loadSuccess +
                    ",mttRewardAd=" + rewardAd +
                    ", mttRewardAd.isReady():" + (rewardAd != null && rewardAd.isReady()));
            YWLU.e("广告未加载或未加载完成 loadSuccess=" + loadSuccess +
                    ",mttRewardAd=" + rewardAd +
                    ", mttRewardAd.isReady():" + (rewardAd != null && rewardAd.isReady()));
        }
    }

    /**
     * Every notify method checks this, so events are dropped without notice when no callback was
     * given.
     */
    public final boolean hasCallback() {
        return callback != null;
    }

    public final void notifyLoadFailCode(int code) {
        if (hasCallback()) callback.onRewardVideoLoadFail(YwAdError.errorWithCode(code));
    }

    /**
     * On load failure the detail string is the ad's load info list, or a fixed text when no ad
     * object exists.
     */
    public final void notifyLoadFail(AdError err, String msg) {
        if (hasCallback()) callback.onRewardVideoLoadFail(YwAdError.errorWithAdError(err, msg));
    }

    public final void notifyShowFail(int code, String msg) {
        if (hasCallback()) callback.onRewardVideoShowFail(YwAdError.errorWithCode(code, msg));
    }

    public final void notifyShowError(AdError err, String msg) {
        if (hasCallback()) callback.onRewardVideoShowFail(YwAdError.errorWithAdError(err, msg));
    }
}
