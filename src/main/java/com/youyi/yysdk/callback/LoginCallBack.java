package com.youyi.yysdk.callback;

public interface LoginCallBack {
    /** The user signed in; the token is the server's. */
    void login(String oauth_token);

    /** The user is switching account; a new login follows. */
    void switchAccount();
}
