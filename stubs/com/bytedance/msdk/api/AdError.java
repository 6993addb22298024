/*
 * Stand-in for the mediation ad SDK's AdError (the ad network is not part of this project).
 */
package com.bytedance.msdk.api;

public class AdError {

    public int code;
    public String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = message;
    }
}
