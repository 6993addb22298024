package app.sdk.core.net;

import org.json.JSONObject;

/**
 * The game server's ad orders: one is created before an ad loads and updated before it shows.
 */
public interface AdOrderApi {
    void createOrder(JSONObject userInfo, String appId, String codeId, String appKey, JSONObject deviceInfo, AdOrderCallback callback);

    void updateOrder(JSONObject userInfo, String appKey, JSONObject deviceInfo, String adOrderId, String tokenNo, String phoneNo, String productSecret, AdOrderCallback callback);
}
