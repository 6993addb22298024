/*
 * Checks the plug-ins' path to the game server and the ad SDK, driven through TestHost and the U8
 * host's calls. It covers init and config, login and account switch, role reports, anti-addiction,
 * payment, exit, lifecycle, and reward ad load and show. Each test starts a new TestHost, and most
 * wait for the config first so the ad SDK has its ids. Failures are checked by the listener's
 * event text, built from YwAdError's messages with the plug-in code (56 for load, 57 for show).
 * Server behaviour is varied through the game's ad ids or an override of GameServer.paid.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import app.ads.reward.AdSdkInitializer;
import app.ads.reward.RewardAdManager;
import app.sdk.core.config.AdParams;
import app.sdk.core.util.ConfigManager;

import com.youyi.yysdk.ad.RewardAdCallback;
import com.youyi.yysdk.bean.YwAdError;
import com.youyi.yysdk.utils.YWLU;

import gameserver.GameServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * The plug-ins as the U8 host drives them, against the game server and ad network stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class YouJiePluginTest {

    private TestHost host;

    /**
     * Runs after every test: it resets the static debug switch that one test turns on, and stops
     * the server so the next test starts its own.
     */
    @After
    public void stopServer() {
        YWLU.debug = false;
        host.server.stop();
    }

    private TestHost start(GameServer server) throws Exception {
        host = new TestHost(server, "g1", "k1");
        // Config arrives asynchronously; waiting for the flag means the ad SDK has its ids before
        // a test loads an ad.
        host.waitUntil(() -> ConfigManager.getInstance().isConfigLoaded());
        return host;
    }

    private TestHost start() throws Exception {
        // Channel 7 and non-empty ids, a config under which an ad loads.
        return start(TestHost.server(7, "5001234", "945678901"));
    }

    /**
     * Expected listener event for an ad failure. The SDK's message is used without detail, so
     * errorWithCode(1007) gives the bare text. The same "ad load failed:" prefix is expected for
     * show failures with code 57.
     */
    private static String failure(int pluginCode, int sdkCode) {
        return "failed " + pluginCode + " ad load failed:" + YwAdError.errorWithCode(sdkCode).getMsg();
    }

    @Test
    public void initReportsSuccessAndTheServerConfigLetsAnAdLoad() throws Exception {
        start();
        // Index 0 is the host's init result, recorded before anything else.
        assertEquals("result 1 sdk init success", host.events.get(0));
        host.ad.loadRewardVideoAd("gem", 1, host.listener);
        host.waitFor("loaded");
    }

    @Test
    public void unknownGameLeavesTheConfigUnloaded() throws Exception {
        // Game "g2" is not on the server, so the config call fails and only Reply's error log
        // shows it.
        host = new TestHost(TestHost.server(7, "5001234", "945678901"), "g2", "k1");
        // YWLU.e writes whatever the debug switch is, so the failure log can be awaited.
        host.waitUntil(() -> ShadowLog.getLogsForTag("YYSDK").stream().anyMatch(log -> log.msg.startsWith("config failed")));
        host.ad.loadRewardVideoAd("gem", 1, host.listener);
        // With no config, the load fails with SDK code 1007.
        host.waitFor(failure(56, 1007));
    }

    @Test
    public void loginPassesTheServerTokenAndSwitchSignsInAgain() throws Exception {
        start();
        host.user.login();
        // substring(6) drops the "login " prefix, leaving the JSON result that holds the token.
        String first = new JSONObject(host.waitFor("login ").substring(6)).getString("token");
        assertFalse(first.isEmpty());
        host.user.switchLogin();
        host.waitFor("switch account");
        // The switch first records "switch account", then a second login follows, and its token
        // must differ from the first.
        host.waitUntil(() -> host.events.stream().filter(e -> e.startsWith("login ")).count() == 2);
        String second = host.events.get(host.events.size() - 1);
        assertNotEquals(first, new JSONObject(second.substring(6)).getString("token"));
    }

    @Test
    public void roleReportsSendCreateAndLevelWithANumericLevelOnly() throws Exception {
        start();
        // Type 5 is not a role report and sends nothing.
        host.user.submitExtraData(new UserExtraData(5, "r1", "Hero", 3, "S3", "2"));
        // A level that is not a number sends nothing.
        host.user.submitExtraData(new UserExtraData(2, "r1", "Hero", 3, "S3", "one"));
        // Type 2 sends a create report with level 1.
        host.user.submitExtraData(new UserExtraData(2, "r1", "Hero", 3, "S3", "1"));
        // Each report posts on its own thread, so waiting for each count keeps the server's list
        // in the order create, level, level.
        host.waitUntil(() -> host.server.roles().length() == 1);
        // Types 3 and 4 both send level reports.
        host.user.submitExtraData(new UserExtraData(3, "r1", "Hero", 3, "S3", "7"));
        host.waitUntil(() -> host.server.roles().length() == 2);
        host.user.submitExtraData(new UserExtraData(4, "r1", "Hero", 3, "S3", "8"));
        host.waitUntil(() -> host.server.roles().length() == 3);
        JSONArray roles = host.server.roles();
        String[] types = {"create", "level", "level"};
        int[] levels = {1, 7, 8};
        for (int i = 0; i < 3; i++) {
            assertEquals(types[i], roles.getJSONObject(i).getString("type"));
            // get, not getInt, so the level must arrive as a JSON number equal to the int, not as
            // text.
            assertEquals(levels[i], roles.getJSONObject(i).get("level"));
            assertEquals("3", roles.getJSONObject(i).getString("serverId"));
        }
    }

    @Test
    public void antiAddictionAnswers18() throws Exception {
        start();
        host.user.queryAntiAddiction();
        // Checked without waiting, because the answer 18 is recorded during the call itself.
        assertTrue(host.events.contains("result 29 18"));
    }

    @Test
    public void unpaidOrderFails() throws Exception {
        start();
        YouJieSDK.getInstance().pay(new PayParams("o1", 6, "p1", "60 gems", "r1", "Hero", "3", "S3", "15"));
        // The default server does not mark orders paid, so the pay call ends with result 11.
        host.waitFor("result 11 sdk pay fail");
    }

    @Test
    public void paidOrderSucceeds() throws Exception {
        final List<JSONObject> orders = new ArrayList<>();
        // Overrides the server's payment check to accept every order and keep it for inspection.
        GameServer billingPaid = new GameServer() {
            @Override
            protected boolean paid(JSONObject order) {
                orders.add(order);
                return true;
            }
        };
        billingPaid.addGame("g1", "k1", 7, "5001234", "945678901");
        start(billingPaid);
        YouJieSDK.getInstance().pay(new PayParams("o1", 6, "p1", "60 gems", "r1", "Hero", "3", "S3", "15"));
        host.waitFor("result 10 sdk pay success");
        // The price 6 reaches the server as "6", and the game's order id "o1" reaches it in extra.
        assertEquals("6", orders.get(0).getString("price"));
        assertEquals("o1", orders.get(0).getString("extra"));
    }

    @Test
    public void exitFinishesTheActivityAndExits() throws Exception {
        start();
        // Blocks System.exit by throwing from checkExit, so the test process survives; the empty
        // checkPermission allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.user.exit();
            // Reached only if exit returns without calling System.exit.
            fail("System.exit was not called");
        } catch (SecurityException e) {
            // The exit status must be 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run without it.
            System.setSecurityManager(null);
        }
        // The activity must also be finishing.
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void hostLifecycleReachesYouYiAndDestroyReleasesTheAd() throws Exception {
        start();
        // YWLU.d writes only with debug on; the @After method turns it off again.
        YWLU.debug = true;
        U8SDK.getInstance().onStart();
        U8SDK.getInstance().onResume();
        U8SDK.getInstance().onPause();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YYSDK")) logged.add(item.msg);
        assertTrue(logged.containsAll(java.util.Arrays.asList("onStart", "onResume", "onPause")));
        host.ad.loadRewardVideoAd("gem", 1, host.listener);
        host.waitFor("loaded");
        // onDestroy releases the manager's loaded ad, so the following show fails with 1002, not
        // loaded.
        U8SDK.getInstance().onDestroy();
        host.rewardedVideoAd.show(host.activity);
        host.waitFor(failure(57, 1002));
    }

    @Test
    public void loadedAdShowsAndRewardsTheItem() throws Exception {
        start();
        host.ad.loadRewardVideoAd("gem", 10, host.listener);
        host.waitFor("loaded");
        host.rewardedVideoAd.show(host.activity);
        host.waitFor("closed");
        // Index 0 is the init result. The next four events must come in this order, with the
        // reward's name and amount as passed to the load.
        assertEquals(java.util.Arrays.asList("loaded", "show", "reward gem 10", "closed"), host.events.subList(1, 5));
        // The order backs one showing only.
        host.rewardedVideoAd.show(host.activity);
        // The second show fails with 1006, the empty ad order id.
        host.waitFor(failure(57, 1006));
    }

    @Test
    public void showRewardVideoAdShowsTheAdOnceLoaded() throws Exception {
        start();
        // showRewardVideoAd loads first and shows when the load completes, giving the same event
        // sequence as a load followed by a show.
        host.ad.showRewardVideoAd("coin", 100, host.listener);
        host.waitFor("closed");
        assertEquals(java.util.Arrays.asList("loaded", "show", "reward coin 100", "closed"), host.events.subList(1, 5));
    }

    @Test
    public void refusedOrdersFailTheLoadAndTheShow() throws Exception {
        start();
        // An unknown app key makes the server refuse to create the order, so the load fails with
        // 1005.
        AdParams.appKey = "unknown";
        host.ad.loadRewardVideoAd("gem", 1, host.listener);
        host.waitFor(failure(56, 1005));
        AdParams.appKey = "k1";
        host.ad.loadRewardVideoAd("gem", 1, host.listener);
        host.waitFor("loaded");
        // With the ad loaded, the key is changed before the show so that only the order update is
        // refused. That gives 1008, with the server's msg "refused" joined as detail.
        AdParams.appKey = "unknown";
        host.rewardedVideoAd.show(host.activity);
        host.waitFor(failure(57, 1008) + ": refused");
    }

    @Test
    public void zeroChannelFailsTheLoad() throws Exception {
        // Channel 0 in the config fails the load with 1000.
        start(TestHost.server(0, "5001234", "945678901"));
        host.ad.loadRewardVideoAd("gem", 1, host.listener);
        host.waitFor(failure(56, 1000));
    }

    @Test
    public void missingAdIdFailsTheLoad() throws Exception {
        // As in a new process, where no config has given ad ids yet.
        AdSdkInitializer.appId = null;
        AdSdkInitializer.codeId = null;
        // An empty unit id fails the load with 1001.
        start(TestHost.server(7, "5001234", ""));
        host.ad.loadRewardVideoAd("gem", 1, host.listener);
        host.waitFor(failure(56, 1001));
    }

    @Test
    public void nullActivityIsReportedToTheStoredCallback() throws Exception {
        start();
        final List<String> calls = new ArrayList<>();
        // A separate manager from YouYi's, so the test controls which callback it stores.
        RewardAdManager manager = new RewardAdManager();
        // The proxy records only callback calls whose first argument is a YwAdError, as the method
        // name plus the code. Other calls, including those with no arguments, are ignored and
        // return null.
        manager.load(host.activity, (RewardAdCallback) Proxy.newProxyInstance(RewardAdCallback.class.getClassLoader(),
                new Class<?>[]{RewardAdCallback.class}, (proxy, method, args) -> {
                    if (args != null && args[0] instanceof YwAdError) calls.add(method.getName() + " " + ((YwAdError) args[0]).getCode());
                    return null;
                }));
        // With a null activity and a null callback, the 1003 failure goes to the callback stored
        // by the first load.
        manager.load(null, null);
        manager.show(null, "t", "p", null);
        // Exactly these two failures: the first load, with a real activity, had reported no error
        // by then.
        assertEquals(java.util.Arrays.asList("onRewardVideoLoadFail 1003", "onRewardVideoShowFail 1003"), calls);
    }

    @Test
    public void pluginsListTheirSupportedMethods() throws Exception {
        start();
        // The user plug-in lists queryAntiAddiction but not pay.
        assertTrue(host.user.isSupportMethod("queryAntiAddiction"));
        assertFalse(host.user.isSupportMethod("pay"));
        // Method names match regardless of case.
        assertTrue(host.ad.isSupportMethod("SHOWREWARDVIDEOAD"));
        assertTrue(host.ad.isSupportMethod("loadRewardVideoAd"));
        assertFalse(host.ad.isSupportMethod("showBannerAd"));
    }
}
