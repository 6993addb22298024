/*
 * Stand-in for the U8 host's U8UserAdapter: the user plug-in's default methods, which do nothing
 * and support no method.
 */
package com.u8.sdk;

public abstract class U8UserAdapter {

    public void login() {
    }

    public void logout() {
    }

    public void switchLogin() {
    }

    public void submitExtraData(UserExtraData extraData) {
    }

    public void exit() {
    }

    public void queryAntiAddiction() {
    }

    public boolean isSupportMethod(String methodName) {
        return false;
    }
}
