/*
 * Stand-in for the U8 host program that loads this plug-in (not part of this project). It holds the
 * activity and the SDKParams the host was started with, keeps the plug-in's ActivityCallback and
 * hands the activity's lifecycle to it, and passes every result the plug-in reports to the
 * Listener of whoever started the host.
 */
package com.u8.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class U8SDK {

    /** What the host's caller (the game) receives from the plug-in. */
    public interface Listener {
        void onResult(int code, String msg);

        void onLoginResult(String result);

        void onSwitchAccount();
    }

    private static U8SDK instance;

    private Activity context;
    private SDKParams sdkParams;
    private Listener listener;
    private ActivityCallback activityCallback;

    private U8SDK() {
    }

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void init(Activity context, SDKParams sdkParams, Listener listener) {
        this.context = context;
        this.sdkParams = sdkParams;
        this.listener = listener;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityCallback(ActivityCallback callback) {
        this.activityCallback = callback;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        listener.onLoginResult(result);
    }

    public void onSwitchAccount() {
        listener.onSwitchAccount();
    }

    // The host's activity lifecycle, handed to the plug-in's callback.

    public void onStart() {
        if (activityCallback != null) activityCallback.onStart();
    }

    public void onResume() {
        if (activityCallback != null) activityCallback.onResume();
    }

    public void onPause() {
        if (activityCallback != null) activityCallback.onPause();
    }

    public void onDestroy() {
        if (activityCallback != null) activityCallback.onDestroy();
    }
}
