/*
 * Adapts the YouYi rewarded-video calls to the IAd interface. Banner, splash, popup, video and
 * native ads are empty stubs, and isSupportMethod accepts only the two reward-video methods.
 * loadRewardVideoAd registers one RewardAdCallback with YouYi, which reports the load and, later,
 * the show, close and verification events to an IRewardedAdListener. Showing is deferred: the
 * RewardedVideoAd passed to onLoaded calls YouYi's show on the main thread only when its own show
 * method is invoked. showRewardVideoAd reuses the same load path, shows the ad as soon as it has
 * loaded, and relays each event to an IRewardVideoAdListener.
 */
package com.u8.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.x6.sdk.IAd;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;
import com.game.x6.sdk.bx.RewardedVideoAd;
import com.u8.sdk.log.Log;
import com.youyi.yysdk.YouYi;
import com.youyi.yysdk.ad.RewardAdCallback;
import com.youyi.yysdk.bean.YwAdError;

import java.util.List;

public class YouJieAd implements IAd {

    /**
     * The activity is not stored, because every ad call reaches YouYi through its singleton.
     */
    public YouJieAd(Activity context){

    }

    @Override
    public void showBannerAd(int pos, IAdListener listener) {

    }

    @Override
    public void showBannerAd(ViewGroup containerView, IAdListener listener) {

    }

    @Override
    public void showSplashAd(IAdListener listener) {

    }

    @Override
    public void showPopupAd(IAdListener listener) {

    }

    @Override
    public void showVideoAd(IAdListener listener) {

    }

    @Override
    public void showRewardVideoAd(final String itemName, final int itemNum, final IRewardVideoAdListener listener) {
        // Each IRewardedAdListener event is forwarded one to one, except that onLoaded passes on
        // only the load notice and then shows the RewardedVideoAd itself.
        this.loadRewardVideoAd(itemName, itemNum, new IRewardedAdListener() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                listener.onFailed(errorCode, errorMessage);
            }

            @Override
            public void onLoaded(RewardedVideoAd rewardedVideoAd) {
                listener.onLoaded();
                rewardedVideoAd.show(U8SDK.getInstance().getContext());
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onClosed() {
                listener.onClosed();
            }

            @Override
            public void onSkip() {
                listener.onSkip();
            }

            @Override
            public void onReward(String itemName, int itemNum) {
                listener.onReward(itemName, itemNum);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(final String itemName, final int itemNum, final IRewardedAdListener listener) {
        // The order ID is the current millisecond clock as text, so a reading of 123456 gives
        // "123456". It is captured once per load, so the later show uses the ID fixed when loading
        // started.
        final String orderID = "" + System.currentTimeMillis();
        // The item ID is fixed at 1 and sent to YouYi as the string "1".
        final int itemID = 1;

        YouYi.getInstance().loadVideoAd(new RewardAdCallback() {

            @Override
            public void onRewardVideoLoadFail(YwAdError ywAdError) {
                Log.e("U8SDK", "ad load failed." + ywAdError.getCode() + ";" + ywAdError.getMsg());
                // A load failure reaches the listener as code 56 with YouYi's message, while a
                // show failure below uses code 57.
                listener.onFailed(56, "ad load failed:" + ywAdError.getMsg());
            }

            @Override
            public void onRewardVideoLoadComplete() {
                Log.d("U8SDK", "ad load complete.");
                listener.onLoaded(new RewardedVideoAd() {
                    @Override
                    public void show(final Activity context) {
                        Log.d("U8SDK", "begin to call sdk show video ad method.");
                        // show may be called from any thread, so YouYi's show call is posted to
                        // the main thread.
                        U8SDK.getInstance().runOnMainThread(new Runnable() {

                            @Override
                            public void run() {
                                YouYi.getInstance().showVideoAd(orderID, "" + itemID, null);
                            }
                        });
                    }
                });
            }

            @Override
            public void onRewardVideoLoad() {
                Log.d("U8SDK", "ad begin to load...");
            }

            @Override
            public void onRewardVideoShowFail(YwAdError ywAdError) {
                Log.e("U8SDK", "ad show failed." + ywAdError.getCode() + ";" + ywAdError.getMsg());
                listener.onFailed(57, "ad load failed:" + ywAdError.getMsg());
            }

            @Override
            public void onRewardVideoShow() {
                Log.d("U8SDK", "ad on show called.");
                listener.onShow();
            }

            @Override
            public void onRewardVideoClosed() {
                Log.d("U8SDK", "ad on closed called.");
                listener.onClosed();
            }

            @Override
            public void onRewardVideoVerify(Boolean verified) {
                Log.d("U8SDK", "ad verify result:" + verified);
                // The reward is granted only when YouYi reports a true verification, using the
                // item name and count captured from this load call; a false result is only logged.
                if (verified) {
                    listener.onReward(itemName, itemNum);
                }
            }
        });
    }

    @Override
    public void loadNativeAd(Activity context, INativeAdListener listener) {

    }

    @Override
    public boolean bindAdToView(Activity context, NativeAdData adData, ViewGroup container, List<View> clickViews, View closeView, IAdListener listener) {
        return false;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // The match ignores case, so "SHOWREWARDVIDEOAD" is accepted, while the names of the stub
        // methods return false.
        return "loadRewardVideoAd".equalsIgnoreCase(methodName) || "showRewardVideoAd".equalsIgnoreCase(methodName);
    }
}
