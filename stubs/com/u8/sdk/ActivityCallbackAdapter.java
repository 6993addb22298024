/*
 * Stand-in for the U8 host's ActivityCallbackAdapter: an ActivityCallback that does nothing, for
 * plug-ins to override.
 */
package com.u8.sdk;

public class ActivityCallbackAdapter implements ActivityCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
