/*
 * Unity-based live wallpaper service that fills in default preference values and then starts the
 * mobile ads library when the service is created.
 */
package com.Evnorio.AsianFlowerWallpaperFree;

import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.lostpolygon.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {
	private boolean hasInitialized = false;

    @Override
    public void onCreate()
    {
        // Defaults are written before the base class starts, so anything it reads already has
        // values; false skips this once defaults have been applied.
        PreferenceManager.setDefaultValues(this.getApplicationContext(), R.xml.preferences, false);
        super.onCreate();
        
        // The flag belongs to this instance, so it only stops repeat initialization within one
        // service object.
        if (!hasInitialized) {
            MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
            hasInitialized = true;
        }
    }
 

}
