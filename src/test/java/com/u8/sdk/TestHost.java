package com.u8.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.sdk.core.config.AdParams;

import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.RewardedVideoAd;

import gameserver.GameServer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the U8 host's part for the start example and the tests: starts the game server, gives
 * U8SDK an activity and the plug-in's params, creates both plug-ins and records what the host
 * and the game's ad listeners receive.
 */
public class TestHost {

    public final List<String> events = new ArrayList<>();
    public final GameServer server;
    public final Activity activity;
    public final YouJieUser user;
    public final YouJieAd ad;
    /** The ad handed to the last onLoaded. */
    public RewardedVideoAd rewardedVideoAd;
    public final AdListener listener = new AdListener();

    public TestHost(GameServer server, String gameId, String appKey) throws Exception {
        this.server = server;
        AdParams.serverUrl = server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("YJ_gameId", gameId);
        params.put("YJ_appKey", appKey);
        params.put("YJ_gameVersion", "1.0");
        U8SDK.getInstance().init(activity, new SDKParams(params), new U8SDK.Listener() {
            @Override
            public void onResult(int code, String msg) {
                events.add("result " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                events.add("login " + result);
            }

            @Override
            public void onSwitchAccount() {
                events.add("switch account");
            }
        });
        user = new YouJieUser(activity);
        ad = new YouJieAd(activity);
    }

    /** A server that knows game "g1" under key "k1" with the given ad ids. */
    public static GameServer server(int channelId, String appId, String codeId) throws Exception {
        GameServer server = new GameServer();
        server.addGame("g1", "k1", channelId, appId, codeId);
        return server;
    }

    /** Runs the main looper until the condition holds, for up to about ten seconds. */
    public void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("waited in vain; events: " + events, condition.getAsBoolean());
    }

    /** Waits for an event that starts with the text and returns it. */
    public String waitFor(String start) throws InterruptedException {
        waitUntil(() -> find(start) != null);
        return find(start);
    }

    private String find(String start) {
        for (String event : events) {
            if (event.startsWith(start)) return event;
        }
        return null;
    }

    /** Records the game's ad events, for loadRewardVideoAd and showRewardVideoAd alike. */
    public class AdListener implements IRewardedAdListener, IRewardVideoAdListener {
        @Override
        public void onFailed(int errorCode, String errorMessage) {
            events.add("failed " + errorCode + " " + errorMessage);
        }

        @Override
        public void onLoaded(RewardedVideoAd ad) {
            rewardedVideoAd = ad;
            onLoaded();
        }

        @Override
        public void onLoaded() {
            events.add("loaded");
        }

        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onClicked() {
            events.add("clicked");
        }

        @Override
        public void onClosed() {
            events.add("closed");
        }

        @Override
        public void onSkip() {
            events.add("skip");
        }

        @Override
        public void onReward(String itemName, int itemNum) {
            events.add("reward " + itemName + " " + itemNum);
        }
    }
}
