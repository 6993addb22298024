/*
 * Called by YouYi.exit at once, on the caller's thread, so the game can end itself.
 */
package com.youyi.yysdk.callback;

public interface ExitCallBack {
    void exit();
}
