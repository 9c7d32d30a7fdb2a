/*
 * Settings screen that passes every preference change on to the Unity side and, if an interstitial
 * ad has finished loading, shows it. onCreate builds the screen and starts the first ad load.
 * Closing an ad starts the next load. The change listener is registered in onResume and removed in
 * onPause, and the activity then finishes.
 */
package com.Evnorio.AsianFlowerWallpaperFree;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class SettingsActivity extends PreferenceActivity {
	private InterstitialAd mInterstitialAd;
    private SharedPreferences mDefaultPreferences;
 
    /**
     * Fires once per changed key while registered, so several edits in one visit can show an ad
     * each time one is ready.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Notify Unity about changed preference
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
            // A change made before any ad has loaded is still forwarded but shows nothing.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } 
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading again on close gives later changes a fresh ad to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        
    }
    
    
    private void requestNewInterstitial() {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
 
    @Override
    protected void onResume()
    {
        super.onResume();
        
        LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
        // The preferences are fetched here, so onPause depends on onResume having run first.
        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
    }
 
    @Override
    protected void onPause()
    {
        super.onPause();
        mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        
        // Settings close whenever they leave the foreground
        finish();
        
    }

}
