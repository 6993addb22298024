/*
 * Outcome of YouYi.pay: the server's "paid" status, its "closed" status, or anything else,
 * including a failed call.
 */
package com.youyi.yysdk.callback;

public interface PayStatusCallBack {
    void paySuccessful();

    void payFailed();

    void closePay();
}
