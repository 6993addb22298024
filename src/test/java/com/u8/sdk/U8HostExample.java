/*
 * Walks the U8 host through each plug-in call in turn against a test game server, and prints what
 * the host records after each step. TestHost gathers the host's and the ad listener's events into
 * one list, and print shows the part added since the previous step. Each step that answers
 * asynchronously is followed by waitFor or waitUntil, which idle the main looper where JsonHttp
 * posts its replies.
 */
package com.u8.sdk;

import app.sdk.core.util.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: plays the U8 host that loads the plug-in, against the game server stand-in,
 * and prints what the host receives. Run with: mvn -q -B test -Dtest=U8HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class U8HostExample {

    private TestHost host;
    /**
     * Index into host.events where the next print starts.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        // Game "g1" with key "k1" is the one the server knows, with channel 7 and the given app
        // and unit ids.
        host = new TestHost(TestHost.server(7, "5001234", "945678901"), "g1", "k1");
        print("init");
        host.user.login();
        host.waitFor("login");
        print("login");
        host.user.switchLogin();
        // waitFor would match the first login event again, so this wait counts login events until
        // a second one arrives.
        host.waitUntil(() -> host.events.stream().filter(e -> e.startsWith("login")).count() == 2);
        print("switchLogin");
        host.user.submitExtraData(new UserExtraData(2, "r1", "Hero", 3, "S3", "1"));
        host.user.submitExtraData(new UserExtraData(4, "r1", "Hero", 3, "S3", "15"));
        // Waits on the server's own record, because the two reports are asynchronous and add no
        // host event.
        host.waitUntil(() -> host.server.roles().length() == 2);
        System.out.println("submitExtraData -> roles kept by the server: " + host.server.roles());
        host.user.queryAntiAddiction();
        print("queryAntiAddiction");
        YouJieSDK.getInstance().pay(new PayParams("o1", 6, "p1", "60 gems", "r1", "Hero", "3", "S3", "15"));
        // The default server does not mark the order paid, so the host gets result 11.
        host.waitFor("result 11");
        print("pay");
        U8SDK.getInstance().onStart();
        U8SDK.getInstance().onResume();
        U8SDK.getInstance().onPause();
        // The ad SDK starts only after the config answer, which may still be pending.
        host.waitUntil(() -> ConfigManager.getInstance().isConfigLoaded());
        host.ad.loadRewardVideoAd("gem", 10, host.listener);
        host.waitFor("loaded");
        print("loadRewardVideoAd");
        // Shows the ad handed to onLoaded; its order backs this one showing.
        host.rewardedVideoAd.show(host.activity);
        host.waitFor("closed");
        print("RewardedVideoAd.show");
        // waitFor returns the first match, so without clearing the list and the print index, the
        // earlier "closed" would end the next wait at once.
        host.events.clear();
        printed = 0;
        host.ad.showRewardVideoAd("coin", 100, host.listener);
        host.waitFor("closed");
        print("showRewardVideoAd");
        System.out.println("isSupportMethod: user login " + host.user.isSupportMethod("login")
                + ", user pay " + host.user.isSupportMethod("pay")
                + ", ad showRewardVideoAd " + host.ad.isSupportMethod("showRewardVideoAd")
                + ", ad showBannerAd " + host.ad.isSupportMethod("showBannerAd"));
        // Releases the reward ad before the server stops.
        U8SDK.getInstance().onDestroy();
        host.server.stop();
    }

    /** Prints what the host received since the last step. */
    private void print(String step) {
        System.out.println(step + " -> " + host.events.subList(printed, host.events.size()));
        printed = host.events.size();
    }
}
