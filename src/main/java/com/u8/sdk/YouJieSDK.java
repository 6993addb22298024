/*
 * Bridges the U8 framework to the YouYi SDK for init, login, account switching, exit, payment and
 * role reporting. initSDK must run first: it stores the activity that login and exit later use,
 * reads the three YouYi keys from SDKParams, initializes YouYi and registers a lifecycle callback
 * that forwards start, resume, pause and destroy. The other methods each forward a call to the
 * YouYi singleton and turn its callbacks into U8SDK notifications, such as login results and
 * numbered pay results.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.log.Log;
import com.youyi.yysdk.YouYi;
import com.youyi.yysdk.callback.ExitCallBack;
import com.youyi.yysdk.callback.LoginCallBack;
import com.youyi.yysdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class YouJieSDK {

    private String YJ_gameId;
    private String YJ_appKey;
    private String YJ_gameVersion;


    private static YouJieSDK instance;
    Activity context;

    private final String LOG = "U8SDK";

    private YouJieSDK() {
    }

    public static YouJieSDK getInstance() {
        if (instance == null) {
            instance = new YouJieSDK();
        }

        return instance;
    }

    public void initSDK(Activity context, SDKParams sdkParams) {
        this.context = context;
        YJ_gameId = sdkParams.getString("YJ_gameId");
        YJ_appKey = sdkParams.getString("YJ_appKey");
        YJ_gameVersion = sdkParams.getString("YJ_gameVersion");
        // YouYi gets onCreate here, since the callback registered below forwards only start,
        // resume, pause and destroy.
        YouYi.getInstance().onCreate();
        YouYi.getInstance().init(context, YJ_gameId, YJ_appKey, YJ_gameVersion);
        // Success is reported with code 1 as soon as init returns, without waiting for any YouYi
        // callback.
        U8SDK.getInstance().onResult(1, "sdk init success");

        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onStart() {
                // Each override calls super first so any handling in the adapter still runs before
                // YouYi is told.
                super.onStart();
                YouYi.getInstance().onStart();
            }

            @Override
            public void onResume() {
                super.onResume();
                YouYi.getInstance().onResume();
            }

            @Override
            public void onPause() {
                super.onPause();
                YouYi.getInstance().onPause();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                YouYi.getInstance().onDestroy();
            }
        });
    }

    public void login() {
        YouYi.getInstance().login(context, new LoginCallBack() {
            @Override
            public void login(String oauth_token) {
                Log.d(LOG, "登录成功！");
                Log.d(LOG, "oauth_token received");

                // The token is wrapped as a JSON object with one field, so a token of abc gives
                // {"token":"abc"}. If building the object fails, the error is only printed and no
                // login result reaches U8SDK.
                JSONObject jo = new JSONObject();
                try {
                    jo.put("token", oauth_token);
                    U8SDK.getInstance().onLoginResult(jo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void switchAccount() {
                Log.d(LOG, "切换账号！");
                U8SDK.getInstance().onSwitchAccount();
            }
        });
    }

    public void switchAccount() {
        YouYi.getInstance().switchAccountLogin();
    }

    public void exit() {
        YouYi.getInstance().exit(new ExitCallBack() {
            @Override
            public void exit() {
                Log.d(LOG, "退出回调");
                // The activity is finished first, and then the whole process ends with exit status
                // 0.
                context.finish();
                System.exit(0);
            }
        });
    }

    public void pay(PayParams msg) {
        // The price becomes text by concatenation, so 6 gives "6", and the order ID fills both the
        // first and the tenth argument.
        YouYi.getInstance().pay(msg.getOrderID(), "" + msg.getPrice(), msg.getProductId(),
                msg.getProductName(), msg.getRoleId(), msg.getRoleName(), msg.getServerId(),
                msg.getServerName(), msg.getRoleLevel(), msg.getOrderID(), new PayStatusCallBack() {

                    @Override
                    public void paySuccessful() {
                        Log.d(LOG, "支付成功");
                        // Pay outcomes map to U8SDK result codes: 10 for success, 11 for failure
                        // and 33 for a closed payment.
                        U8SDK.getInstance().onResult(10, "sdk pay success");
                    }

                    @Override
                    public void payFailed() {
                        Log.d(LOG, "支付失败");
                        U8SDK.getInstance().onResult(11, "sdk pay fail");
                    }

                    @Override
                    public void closePay() {
                        Log.d(LOG, "支付关闭");
                        U8SDK.getInstance().onResult(33, "sdk pay cancel");
                    }
                });

    }

    public void submitExtraData(UserExtraData data) {
        android.util.Log.d("U8SDK", "sbumitExtraData in YouJeSDK:" + data.getDataType());
        try {
            int dataType = data.getDataType();
            // Type 2 reports role creation, types 3 and 4 share the level report, and any other
            // type is ignored.
            switch (dataType) {
                case 2: // 创建角色
                    // The role level string is parsed as an integer, so "15" gives 15. A
                    // non-numeric level throws, is caught below, and the event is dropped with
                    // only a stack trace.
                    YouYi.getInstance().creatingRole(data.getRoleID(), data.getRoleName(),
                        "" + data.getServerID(), data.getServerName(),
                        Integer.parseInt(data.getRoleLevel()), null);
                    break;
                case 3:
                case 4:
                    YouYi.getInstance().levelLog(data.getRoleID(), data.getRoleName(),
                        "" + data.getServerID(), data.getServerName(),
                        Integer.parseInt(data.getRoleLevel()), null);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
