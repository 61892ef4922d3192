/*
 * Shows one ad chosen by the int extra "admobType": 1 is a rewarded video, 2 an interstitial, 3 a
 * banner. onCreate stores the activity in the static instance so that the static showVideo can
 * pass it as the host of the rewarded ad. For types 1 and 2 it shows the ad preloaded in
 * MainActivity if it is loaded, or else asks MainActivity to load one, then finishes at once. Type
 * 3 inflates a layout and stays open until the banner closes. A user's reward amount goes to the
 * native side through AndroidApi.sayHello with CMD_JTC_ADVERTISEMENT2.
 */
package com.fenvelix.fish2.online;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.soldavio.fish2.R;

public class AdmobActivity extends Activity {
    private static AdmobActivity instance;

    public static AdmobActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // A missing extra defaults to 1, the rewarded video path. Any value other than 1, 2 or 3
        // shows nothing and leaves the activity open.
        int admobType = getIntent().getIntExtra("admobType", 1);
        if (admobType == 1) {
            if (MainActivity.rewardedAdVideo.isLoaded()) {
                showVideo();
            } else {
                MainActivity.initAdVideo(true);
            }
            // Both full-screen paths finish right after show or load, so only the banner path
            // keeps this activity alive.
            finish();
        } else if (admobType == 2) {
            if (MainActivity.mInterstitialAd.isLoaded()) {
                showInterstitialAd();
            } else {
                MainActivity.initInterstitialAd(true);
            }
            finish();
        } else if (admobType == 3) {
            showBanner();
        }
    }

    public static void showVideo() {
        // Hosts the ad on the activity recorded by the latest onCreate, so this relies on onCreate
        // having run first.
        MainActivity.rewardedAdVideo.show(getInstance(), new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The amount is turned into a string because the native bridge takes only a String
                // parameter.
                String amount = String.valueOf(rewardItem.getAmount());
                Log.e("shh", "onUserEarnedReward " + amount);
                AndroidApi.sayHello(Content.CMD_JTC_ADVERTISEMENT2, amount);
            }
        });
    }

    public static void showInterstitialAd() {
        MainActivity.mInterstitialAd.show();
    }

    /**
     * Set only by showBanner, so it stays null for the video and interstitial paths.
     */
    public AdView mAdView;

    public void showBanner() {
        // The layout must contain a view with id adView, which findViewById looks up next.
        setContentView(R.layout.layout_activity);
        mAdView = findViewById(R.id.adView);
        //新建请求
        AdRequest adRequest = new AdRequest.Builder().build();
        //加载广告
        mAdView.loadAd(adRequest);
        //设置广告监听者
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("shh", "initBanner:onAdLoaded ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("shh", "initBanner: " + adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                Log.e("shh", "initBanner:onAdOpened ");
            }

            @Override
            public void onAdClicked() {
                Log.e("shh", "initBanner:onAdClicked ");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("shh", "initBanner:onAdLeftApplication ");
            }

            @Override
            public void onAdClosed() {
                Log.e("shh", "initBanner:onAdClosed ");
                // Closing the banner is the only event that ends the activity; the other callbacks
                // only log.
                finish();
            }
        });
    }
}
