/*
 * Opens AdmobActivity for each ad type and checks, through what is logged, that the preloaded ads
 * load, that each show finishes the activity and that the game hears the rewards. Rewarded and
 * interstitial ads are each shown twice, the second time after the preloaded ad is spent. A
 * banner's activity stays open until its ad closes.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.soldavio.fish2.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Started as the native game does, after MainActivity has started and preloaded the ads. */
    @Before
    public void startAndPreload() {
        Game.launch();
        MainActivity.initInterstitialAd(false);
        MainActivity.initAdVideo(false);
        // The ad loads answer later on the main looper, so the looper must run before the ads
        // count as loaded.
        Game.idle();
    }

    private static AdmobActivity show(Integer admobType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdmobActivity.class);
        // A null type leaves the extra out; the rewarded test shows that this acts like type 1.
        if (admobType != null) {
            intent.putExtra("admobType", admobType);
        }
        AdmobActivity activity = Robolectric.buildActivity(AdmobActivity.class, intent).setup().get();
        // Runs the ad callbacks posted during setup before the caller checks the results.
        Game.idle();
        return activity;
    }

    @Test
    public void preloadedAdsWaitUnshown() {
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
        assertTrue(MainActivity.rewardedAdVideo.isLoaded());
        assertEquals(Collections.emptyList(), Game.received());
    }

    @Test
    public void rewardedVideoShowsWhetherPreloadedOrNotAndRewardsTheGame() {
        assertTrue(show(null).isFinishing());
        // The first show spent the preloaded ad, so the second show starts without one.
        assertFalse(MainActivity.rewardedAdVideo.isLoaded());
        assertTrue(show(1).isFinishing());

        // Each show sends the game the same message once.
        assertEquals(Arrays.asList("20120 1", "20120 1"), Game.received());
    }

    @Test
    public void interstitialShowsWhetherPreloadedOrNot() {
        assertTrue(show(2).isFinishing());
        assertFalse(MainActivity.mInterstitialAd.isLoaded());
        assertTrue(show(2).isFinishing());

        // Counts the closes logged under "shh", one for each show.
        assertEquals(2, Game.messages("shh").stream().filter("onAdClosed"::equals).count());
    }

    @Test
    public void bannerLoadsAndItsActivityFinishesWhenTheAdCloses() {
        AdmobActivity activity = show(3);
        AdView adView = activity.findViewById(R.id.adView);
        assertTrue(Game.messages("shh").contains("initBanner:onAdLoaded "));
        // The activity stays open until the banner is clicked, which reports opened, clicked, left
        // application and closed in turn.
        assertFalse(activity.isFinishing());

        adView.performClick();
        assertTrue(activity.isFinishing());
    }
}
