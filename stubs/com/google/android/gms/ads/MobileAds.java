/* Stand-in for Google Mobile Ads' MobileAds: an ad service, not rebuilt; it only logs the app id. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    static final String TAG = "Ads";

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        Log.i(TAG, "Mobile Ads initialised with app id " + appId);
    }
}
