/*
 * Holds a code and a message for a reward-ad failure. errorWithCode pairs one of the SDK's codes
 * with its fixed text from describe, and errorWithAdError takes the code and text from an ad
 * network AdError. Either way, an optional detail is joined after the text. Instances are made
 * only through these factories.
 */
package com.youyi.yysdk.bean;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;

/**
 * A reward-ad error: the SDK's own codes 1000 to 1008, or the ad network's code.
 */
public class YwAdError {

    private final int code;
    private final String msg;

    private YwAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static YwAdError errorWithCode(int code) {
        return errorWithCode(code, "");
    }

    public static YwAdError errorWithCode(int code, String msg) {
        // For example, errorWithCode(1008, "refused") gives code 1008 with describe(1008) + ":
        // refused", while errorWithCode(1008) gives the text alone.
        return new YwAdError(code, join(describe(code), msg));
    }

    public static YwAdError errorWithAdError(AdError adError, String msg) {
        // Without an AdError the code is 0 and the message is the detail as given, with no text
        // before it.
        if (adError == null) {
            return new YwAdError(0, msg);
        }
        return new YwAdError(adError.code, join(adError.message, msg));
    }

    private static String join(String text, String detail) {
        // An empty or null detail leaves the text as it is; otherwise text and detail are joined
        // with ": ".
        return TextUtils.isEmpty(detail) ? text : text + ": " + detail;
    }

    private static String describe(int code) {
        // Each SDK code from 1000 to 1008 has its own text; any other code, such as a network's,
        // gets the default text.
        switch (code) {
            case 1000:
                return "渠道ID为0";
            case 1001:
                return "广告appId或广告位ID为空";
            case 1002:
                return "广告未加载或未加载完成";
            case 1003:
                return "activity为空";
            case 1004:
                return "激励视频播放失败";
            case 1005:
                return "创建广告订单失败";
            case 1006:
                return "广告订单ID为空";
            case 1007:
                return "未获取到配置";
            case 1008:
                return "更新广告订单失败";
            default:
                return "未知错误";
        }
    }
}
