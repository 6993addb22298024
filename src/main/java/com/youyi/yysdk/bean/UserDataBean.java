package com.youyi.yysdk.bean;

import org.json.JSONObject;

/**
 * The server's answer to an ad order call.
 */
public class UserDataBean {

    private final JSONObject data;

    public UserDataBean(JSONObject data) {
        this.data = data;
    }

    public String getAdOrderId() {
        return data.optString("adOrderId");
    }
}
