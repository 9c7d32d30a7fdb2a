/*
 * Stand-in for Google Mobile Ads' InterstitialAd: an ad service, not rebuilt, with no network.
 * A load, which it logs, finishes later on the main looper; showing an ad logs it, uses it up
 * and, since nobody here looks at it, closes it at once. The app checks isLoaded() first.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public final class InterstitialAd {
    private final Handler mainHandler;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(MobileAds.TAG, "Interstitial requested: " + adUnitId);
        mainHandler.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i(MobileAds.TAG, "Interstitial shown: " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
