/*
 * Describes the device for server calls. init reads the Android id once through AdSdkInitializer,
 * and getDeviceInfo builds a new JSON object on each call from that id and from Build's brand,
 * model, manufacturer, OS release and SDK level.
 */
package app.sdk.core.util;

import android.content.Context;
import android.os.Build;

import app.ads.reward.AdSdkInitializer;
import app.sdk.core.net.JsonHttp;

import org.json.JSONObject;

/**
 * What the device is, sent with the ad orders.
 */
public class DeviceInfoProvider {

    private static final DeviceInfoProvider instance = new DeviceInfoProvider();

    private String androidId;

    public static DeviceInfoProvider getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Must run before getDeviceInfo; until then androidId is null, and put leaves the
        // "androidId" key out of the object.
        androidId = AdSdkInitializer.getAndroidId(context);
    }

    public JSONObject getDeviceInfo() {
        return JsonHttp.json("androidId", androidId, "brand", Build.BRAND, "model", Build.MODEL,
                "manufacturer", Build.MANUFACTURER, "osVersion", Build.VERSION.RELEASE, "sdkInt", Build.VERSION.SDK_INT);
    }
}
