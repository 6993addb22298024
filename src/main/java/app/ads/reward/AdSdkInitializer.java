/*
 * Holds the channel, app and ad-slot identifiers as static state and starts the mediation SDK
 * once, guarded by the initialized flag. init always stores the channel ID, but stores the other
 * two IDs and calls initSdk only when both are non-empty. initSdk then builds a config from the
 * stored appId, the device ID and fixed privacy answers, and passes it to
 * TTMediationAdSdk.initialize.
 */
package app.ads.reward;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTPrivacyConfig;
import com.youyi.yysdk.utils.YWLU;

/**
 * 穿山甲SDK初始化
 */
public class AdSdkInitializer {

    public static int channelId;
    public static String appId;
    public static String codeId;

    /**
     * Privacy answers handed to the SDK config: phone state and location are declined, and
     * personalised ads are limited.
     */
    public static TTPrivacyConfig privacyConfig = new TTPrivacyConfig() {
        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public boolean isLimitPersonalAds() {
            return true;
        }

        @Override
        public boolean isCanUseLocation() {
            return false;
        }
    };

    /**
     * Set only after TTMediationAdSdk.initialize returns, so if that call throws, the next initSdk
     * call tries again.
     */
    public static boolean initialized = false;

    /**
     * 初始化SDK
     *
     * @param context   获取 context
     * @param channelId 获取渠道ID
     * @param appId     穿山甲SDK提供的appId
     * @param codeId    穿山甲SDK提供的激励视频广告位ID
     */
    public static void init(Context context, int channelId, String appId, String codeId) {
        // Stored before the early return, so RewardAdManager can report a zero channel (1000)
        // separately from missing IDs (1001).
        AdSdkInitializer.channelId = channelId;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeId)) {
            return;
        }
        AdSdkInitializer.appId = appId;
        AdSdkInitializer.codeId = codeId;
        initSdk(context);
    }

    public static void initSdk(Context context) {
        if (!initialized) {
            TTMediationAdSdk.initialize(context, buildAdConfig(context));
            initialized = true;
        }
    }

    /**
     * Returns null if the lookup throws, and that null is passed on to setPublisherDid.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 构建AdConfig
     *
     * @param context 获取Context
     * @return AdConfig
     */
    public static TTAdConfig buildAdConfig(Context context) {
        // Reads the static appId, so it must run after init has stored it; both the ADN test mode
        // and the debug log follow YWLU.isDebug().
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName("APP广告媒体")
                .openAdnTest(YWLU.isDebug())
                .isPanglePaid(false)
                .setPublisherDid(getAndroidId(context))
                .openDebugLog(YWLU.isDebug())
                .usePangleTextureView(true)
                .setPangleTitleBarTheme(1)
                .allowPangleShowNotify(true)
                .allowPangleShowPageWhenScreenLock(true)
                .setPangleDirectDownloadNetworkType(4)
                .needPangleClearTaskReset()
                .setPrivacyConfig(privacyConfig)
                .build();
    }

}
