package com.youyi.yysdk.bean;

import app.sdk.core.net.JsonHttp;

/**
 * The ad order that travels with an ad request to the networks.
 */
public class AdExtraParams {

    private final String orderId;
    private final String appId;
    private final String codeId;

    public AdExtraParams(String orderId, String appId, String codeId) {
        this.orderId = orderId;
        this.appId = appId;
        this.codeId = codeId;
    }

    public String toJson() {
        return JsonHttp.json("orderId", orderId, "appId", appId, "codeId", codeId).toString();
    }
}
