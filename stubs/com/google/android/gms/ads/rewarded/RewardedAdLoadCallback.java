// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback: the callbacks the project
// overrides, as no-ops.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
