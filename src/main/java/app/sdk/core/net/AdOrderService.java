/*
 * Sends the two ad order calls as JSON posts to the game server: createOrder goes to /order/create
 * and updateOrder to /order/update, and each body holds the arguments under fixed keys. Both calls
 * share one adapter that turns JsonHttp's answer into the AdOrderCallback form, so the caller's
 * callback runs on the main thread like every JsonHttp reply.
 */
package app.sdk.core.net;

import com.youyi.yysdk.bean.UserDataBean;

import org.json.JSONObject;

public class AdOrderService implements AdOrderApi {

    @Override
    public void createOrder(JSONObject userInfo, String appId, String codeId, String appKey, JSONObject deviceInfo, AdOrderCallback callback) {
        JsonHttp.post("/order/create", JsonHttp.json("user", userInfo, "appId", appId, "codeId", codeId,
                "appKey", appKey, "device", deviceInfo), reply(callback));
    }

    @Override
    public void updateOrder(JSONObject userInfo, String appKey, JSONObject deviceInfo, String adOrderId, String tokenNo, String phoneNo, String productSecret, AdOrderCallback callback) {
        JsonHttp.post("/order/update", JsonHttp.json("user", userInfo, "appKey", appKey, "device", deviceInfo,
                "adOrderId", adOrderId, "tokenNo", tokenNo, "phoneNo", phoneNo, "productSecret", productSecret), reply(callback));
    }

    /**
     * The success data is wrapped whole in a UserDataBean, whose getAdOrderId reads "adOrderId"
     * from it. A failure's type, code and message pass through unchanged.
     */
    private static JsonHttp.Callback reply(final AdOrderCallback callback) {
        return new JsonHttp.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(new UserDataBean(data));
            }

            @Override
            public void onFailure(int errType, int code, String msg) {
                callback.onFailure(errType, code, msg);
            }
        };
    }
}
