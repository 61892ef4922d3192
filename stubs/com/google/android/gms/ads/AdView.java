// Stand-in for the Google Mobile Ads SDK's banner view: a plain solid strip. A load always
// succeeds, reported later on the main thread; a click reports what a tap that leaves the app and
// comes back would: opened, clicked, left application, closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 160, 0));
        setOnClickListener(view -> {
            adListener.onAdOpened();
            adListener.onAdClicked();
            adListener.onAdLeftApplication();
            adListener.onAdClosed();
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
    }
}
