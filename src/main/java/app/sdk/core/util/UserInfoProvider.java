package app.sdk.core.util;

import org.json.JSONObject;

/**
 * The signed-in user as the server gave it; empty before login.
 */
public class UserInfoProvider {

    private static JSONObject userInfo = new JSONObject();

    public static JSONObject getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(JSONObject userInfo) {
        UserInfoProvider.userInfo = userInfo;
    }
}
