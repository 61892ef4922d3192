/*
 * Runs the game screen of a Cocos2d-x app: it loads the native "game" library, keeps a static
 * reference to itself, and wires up Google Play billing and AdMob ads. onCreate stores the
 * instance, sets up AndroidApi, reads the country code and the clipboard, then builds
 * GoogleBillingUtil with its listeners. Purchase outcomes are passed on through
 * AndroidApi.sayHello with GGPay.m_order_id, while query, setup and consume results are only
 * logged. The static ad initializers call getInstance, so they need onCreate to have run first.
 */
package com.fenvelix.fish2.online;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
     static  {
		  // A static initializer runs when the class is first loaded, so the native library is in
		  // place before any activity instance exists.
		  System.loadLibrary("game");
	  }
	public static String locale;
	public static ClipboardManager clipboardManager;
	/**
	 * Set only in onCreate, so getInstance returns null until the activity has been created.
	 */
	private static MainActivity instance=null;
	public static MainActivity getInstance(){
		return instance;
	}
	public static GoogleBillingUtil googleBillingUtil;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Assigned first, before the ad initializers or any billing callback can reach the
		// activity through getInstance.
		instance=this;
        AndroidApi.IniAndroidApi(this,MainActivity.class);
		locale = getResources().getConfiguration().locale.getCountry();
		clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		googleBillingUtil = GoogleBillingUtil.getInstance()
				.setOnPurchaseFinishedListener(new GoogleBillingUtil.OnPurchaseFinishedListener() {
					@Override
					public void onPurchaseSuccess(List<Purchase> purchases) {
						Log.e("shh","onPurchaseSuccess");
						// consume the first purchase so the item can be bought again
						if(purchases != null && purchases.size() > 0) {
							String purchaseToken = purchases.get(0).getPurchaseToken();
							MainActivity.googleBillingUtil.consumeAsync(purchaseToken);
						}
						// Sent in every success case, whether or not a token was consumed, and it
						// carries whatever order id GGPay holds at this moment.
						AndroidApi.sayHello(Content.CMD_JTC_PAY, GGPay.m_order_id);
					}
					@Override
					public void onPurchaseFail(int responseCode) {
						Log.e("shh","onPurchaseFail:" + responseCode);
						// Failure and error send the same failed-payment command; only the log
						// line tells them apart.
						AndroidApi.sayHello(Content.CMD_CTJ_PAY_FAILD_REQ, GGPay.m_order_id);
					}
					@Override
					public void onPurchaseError() {
						Log.e("shh","onPurchaseError");
						AndroidApi.sayHello(Content.CMD_CTJ_PAY_FAILD_REQ, GGPay.m_order_id);
					}
				})
				.setOnQueryFinishedListener(new GoogleBillingUtil.OnQueryFinishedListener() {
					@Override
					public void onQuerySuccess(String skuType, List<SkuDetails> skuDetails) {
						Log.e("shh","onQuerySuccess");
					}
					@Override
					public void onQueryFail(int responseCode) {
						Log.e("shh","onQueryFail:" + responseCode);
					}
					@Override
					public void onQueryError() {
						Log.e("shh","onQueryError");
					}
				})
				.setOnStartSetupFinishedListener(new GoogleBillingUtil.OnStartSetupFinishedListener() {
					@Override
					public void onSetupSuccess() {
						Log.e("shh","onSetupSuccess");
					}
					@Override
					public void onSetupFail(int responseCode) {
						Log.e("shh","onSetupFail:" + responseCode);
					}
					@Override
					public void onSetupError() {
						Log.e("shh","onSetupError");
					}
				})
				.setOnConsumeResponseListener(new GoogleBillingUtil.OnConsumeResponseListener() {
					@Override
					public void onConsumeSuccess(String purchaseToken) {
						Log.e("shh","onConsumeSuccess:" + purchaseToken);
					}
					@Override
					public void onConsumeFail(int responseCode) {
						Log.e("shh","onConsumeFail:" + responseCode);
					}
				})
				.build(this);
		// Called after build, with GGPay.skus as the first argument and null as the second.
		GoogleBillingUtil.setSkus(GGPay.skus, null);
	}
	/**
	 * Each call makes a new InterstitialAd and replaces the previous one in mInterstitialAd; the
	 * listener captures isShowAd, so the ad is shown only after a load succeeds and only when the
	 * flag was true.
	 */
	static public void initInterstitialAd(boolean isShowAd){
		mInterstitialAd = new InterstitialAd(MainActivity.getInstance());
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("shh","mInterstitialAd successfully loaded");
				if(isShowAd) AdmobActivity.showInterstitialAd();
			}
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// A failed load is only logged, so nothing is shown and mInterstitialAd keeps the
				// unloaded ad.
				Log.e("shh","mInterstitialAd onAdFailedToLoad " + adError.getMessage());
			}
			@Override
			public void onAdOpened() {
				Log.e("shh","onAdOpened");
			}
			@Override
			public void onAdClicked() {
				Log.e("shh","onAdClicked");
			}
			@Override
			public void onAdLeftApplication() {
				Log.e("shh","onAdLeftApplication");
			}
			@Override
			public void onAdClosed() {
				Log.e("shh","onAdClosed");
			}
		});
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// Loading starts here, and its outcome comes back through the listener set above.
		mInterstitialAd.loadAd(adRequest);

	}
	public static InterstitialAd mInterstitialAd;
	public static RewardedAd rewardedAdVideo;
	/**
	 * Works like initInterstitialAd but for the rewarded ad: a new RewardedAd replaces
	 * rewardedAdVideo, and isShowVideo decides whether AdmobActivity.showVideo runs once the load
	 * succeeds.
	 */
	static public void initAdVideo(boolean isShowVideo){
		rewardedAdVideo = new RewardedAd(MainActivity.getInstance(),"ca-app-pub-0000000000000000/0000000002");
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				Log.e("shh","rewardedAdVideo successfully loaded");
				if(isShowVideo)
					AdmobActivity.showVideo();
			}
			@Override
			public void onRewardedAdFailedToLoad(LoadAdError adError) {
				// A failed load is only logged, so rewardedAdVideo keeps an ad that never loaded.
				Log.e("shh","rewardedAdVideo " + adError.getMessage());
			}
		};
		AdRequest adRequest = new AdRequest.Builder().build();
		rewardedAdVideo.loadAd(adRequest, adLoadCallback);
	}

}
