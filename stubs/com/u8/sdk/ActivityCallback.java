/*
 * Stand-in for the U8 host's ActivityCallback: the activity lifecycle the host hands to a plug-in.
 */
package com.u8.sdk;

public interface ActivityCallback {
    void onStart();

    void onResume();

    void onPause();

    void onDestroy();
}
