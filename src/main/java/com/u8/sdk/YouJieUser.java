/*
 * Exposes the YouJie integration as a U8 user plugin that forwards login, account switching, extra
 * data and exit to the YouJieSDK singleton. Constructing it initializes that SDK with U8SDK's
 * context and params, not with the activity argument.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class YouJieUser extends U8UserAdapter {

    /**
     * isSupportMethod checks names against this list; logout is listed but falls through to the
     * adapter's own logout.
     */
    private String[] supportedMethods = { "login", "logout", "switchLogin", "exit", "submitExtraData","queryAntiAddiction" };

    public YouJieUser(Activity context) {
        YouJieSDK.getInstance().initSDK(U8SDK.getInstance().getContext(), U8SDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        YouJieSDK.getInstance().login();
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void switchLogin() {
        YouJieSDK.getInstance().switchAccount();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        YouJieSDK.getInstance().submitExtraData(extraData);
    }

    @Override
    public void exit() {
        YouJieSDK.getInstance().exit();
    }

    @Override
    public void queryAntiAddiction() {
        // The anti-addiction query is answered at once with code 29 and the text "18", without
        // asking YouYi.
        U8SDK.getInstance().onResult(29, "18");
    }

    @Override
    public boolean isSupportMethod(String methodname) {
        return Arrays.contain(supportedMethods, methodname);
    }

}
