/*
 * Answer to an ad order call: either the server's reply, or a failure's type, code and message.
 */
package app.sdk.core.net;

import com.youyi.yysdk.bean.UserDataBean;

public interface AdOrderCallback {
    void onSuccess(UserDataBean response);

    void onFailure(int errType, int code, String msg);
}
