package com.youyi.yysdk.utils;

import android.util.Log;

/**
 * The SDK's log. Debug lines are written only while the debug switch is on.
 */
public class YWLU {

    private static final String TAG = "YYSDK";

    /** The debug switch, off by default. */
    public static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
