/*
 * Connects the game to the game server and to the reward ad. init sends the game's ids for its
 * config and starts the ad SDK with what comes back, login stores the returned user, and pay and
 * the role reports post their own fields. Every server body is built by request, which adds the
 * game id, app key, version, current user and device to the call's fields. Replies arrive on the
 * main thread through Reply, which logs them; a call that needs the answer overrides onSuccess or
 * onFailure. Ad load and show use the last activity given to init or login.
 */
package com.youyi.yysdk;

import android.app.Activity;

import app.ads.reward.AdSdkInitializer;
import app.ads.reward.RewardAdManager;
import app.sdk.core.config.AdParams;
import app.sdk.core.net.JsonHttp;
import app.sdk.core.util.ConfigManager;
import app.sdk.core.util.DeviceInfoProvider;
import app.sdk.core.util.UserInfoProvider;

import com.youyi.yysdk.ad.RewardAdCallback;
import com.youyi.yysdk.callback.ExitCallBack;
import com.youyi.yysdk.callback.LoginCallBack;
import com.youyi.yysdk.callback.PayStatusCallBack;
import com.youyi.yysdk.utils.YWLU;

import org.json.JSONObject;

/**
 * The SDK's entry point: the game's config, sign-in, payment and role reports go to the game
 * server, and the reward video goes through the one RewardAdManager held here.
 */
public class YouYi {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static YouYi instance;

    /**
     * Load and show go through this same manager, so show finds what load prepared; onDestroy
     * releases it.
     */
    private final RewardAdManager rewardAdManager = new RewardAdManager();
    /**
     * The last activity given to init or login, which loadVideoAd and showVideoAd pass on; it is
     * null before either has run.
     */
    private Activity activity;
    private String gameId;
    private String gameVersion;
    /**
     * Kept so switchAccountLogin can sign in again with the game's callback; it is null until
     * login is called.
     */
    private LoginCallBack loginCallBack;

    private YouYi() {
    }

    public static YouYi getInstance() {
        if (instance == null) {
            instance = new YouYi();
        }
        return instance;
    }

    public void onCreate() {
        YWLU.d("onCreate");
    }

    /**
     * Asks the server for the game's config; once it arrives the ad SDK starts with its channel,
     * app and unit ids.
     */
    public void init(final Activity activity, String gameId, String appKey, String gameVersion) {
        this.activity = activity;
        this.gameId = gameId;
        this.gameVersion = gameVersion;
        // Static, so request and the ad order calls read it at call time, and a later change
        // affects every later call.
        AdParams.appKey = appKey;
        // Reads the device id before the config request, whose body carries the device info.
        DeviceInfoProvider.getInstance().init(activity);
        // Cleared before the call, so the flag turns true only on this call's answer. If the call
        // fails, the flag stays false and Reply only logs.
        ConfigManager.getInstance().setConfigLoaded(false);
        JsonHttp.post("/config", request(), new Reply("config") {
            @Override
            public void onSuccess(JSONObject data) {
                ConfigManager.getInstance().setConfigLoaded(true);
                // optInt and optString give 0 and "" for a missing key, and those values later
                // make an ad load fail with code 1000 or 1001.
                AdSdkInitializer.init(activity, data.optInt("channelId"), data.optString("appId"), data.optString("codeId"));
            }
        });
    }

    public void onStart() {
        YWLU.d("onStart");
    }

    public void onResume() {
        YWLU.d("onResume");
    }

    public void onPause() {
        YWLU.d("onPause");
    }

    public void onDestroy() {
        YWLU.d("onDestroy");
        rewardAdManager.release();
    }

    public void login(Activity activity, final LoginCallBack callBack) {
        this.activity = activity;
        this.loginCallBack = callBack;
        JsonHttp.post("/login", request(), new Reply("login") {
            @Override
            public void onSuccess(JSONObject data) {
                // The whole reply becomes the user info and is sent under "user" in every later
                // request. The game receives only its "token", which is "" if missing.
                UserInfoProvider.setUserInfo(data);
                callBack.login(data.optString("token"));
            }
        });
    }

    /** Drops the signed-in user and signs in again. */
    public void switchAccountLogin() {
        // Cleared first, so the new login request carries an empty user. If login was never
        // called, clearing is all that happens.
        UserInfoProvider.setUserInfo(new JSONObject());
        if (loginCallBack != null) {
            loginCallBack.switchAccount();
            // Reuses the last activity and callback, so the callback's login runs again when the
            // new reply arrives.
            login(activity, loginCallBack);
        }
    }

    public void exit(ExitCallBack callBack) {
        // Calls the game at once; nothing is sent to the server.
        callBack.exit();
    }

    public void pay(String orderId, String price, String productId, String productName, String roleId,
                    String roleName, String serverId, String serverName, String roleLevel, String extra,
                    final PayStatusCallBack callBack) {
        JsonHttp.post("/pay", request("orderId", orderId, "price", price, "productId", productId,
                "productName", productName, "roleId", roleId, "roleName", roleName, "serverId", serverId,
                "serverName", serverName, "roleLevel", roleLevel, "extra", extra), new Reply("pay") {
            @Override
            public void onSuccess(JSONObject data) {
                // For example, {"status":"paid"} calls paySuccessful and "closed" calls closePay.
                // A missing or any other status calls payFailed.
                String status = data.optString("status");
                if ("paid".equals(status)) {
                    callBack.paySuccessful();
                } else if ("closed".equals(status)) {
                    callBack.closePay();
                } else {
                    callBack.payFailed();
                }
            }

            @Override
            public void onFailure(int errType, int code, String msg) {
                // Logs through Reply, then reports failure to the game, so network and server
                // errors end the same way as an unknown status.
                super.onFailure(errType, code, msg);
                callBack.payFailed();
            }
        });
    }

    public void creatingRole(String roleId, String roleName, String serverId, String serverName, int level, String extra) {
        reportRole("create", roleId, roleName, serverId, serverName, level, extra);
    }

    public void levelLog(String roleId, String roleName, String serverId, String serverName, int level, String extra) {
        reportRole("level", roleId, roleName, serverId, serverName, level, extra);
    }

    /**
     * type is "create" or "level". level goes as a JSON number, and the other fields go as given.
     */
    private void reportRole(String type, String roleId, String roleName, String serverId, String serverName, int level, String extra) {
        JsonHttp.post("/role", request("type", type, "roleId", roleId, "roleName", roleName, "serverId", serverId,
                "serverName", serverName, "level", level, "extra", extra), new Reply("role " + type));
    }

    public void loadVideoAd(RewardAdCallback callback) {
        rewardAdManager.load(activity, callback);
    }

    public void showVideoAd(String tokenNo, String phoneNo, String productSecret) {
        rewardAdManager.show(activity, tokenNo, phoneNo, productSecret);
    }

    /** The game, the signed-in user and the device, with the given key, value pairs. */
    private JSONObject request(Object... pairs) {
        // The pairs are put after the base fields, so a pair with a base key such as "user" would
        // replace it. For example, request("type", "create") gives the base keys plus "type". The
        // user and device are read anew on each call.
        return JsonHttp.put(JsonHttp.json("gameId", gameId, "appKey", AdParams.appKey, "gameVersion", gameVersion,
                "user", UserInfoProvider.getUserInfo(), "device", DeviceInfoProvider.getInstance().getDeviceInfo()), pairs);
    }

    /** Logs the server's answer; a call that needs it overrides onSuccess. */
    private static class Reply implements JsonHttp.Callback {
        /**
         * Name of the call for log lines, e.g. "login ok: {...}" or "role level failed: ...".
         */
        private final String call;

        Reply(String call) {
            this.call = call;
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Written only while YWLU's debug switch is on.
            YWLU.d(call + " ok: " + data);
        }

        @Override
        public void onFailure(int errType, int code, String msg) {
            // Error lines are always written, whatever the debug switch.
            YWLU.e(call + " failed: type " + errType + ", code " + code + ", " + msg);
        }
    }
}
