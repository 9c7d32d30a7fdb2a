/*
 * Stand-in for the Unity live-wallpaper bridge's wallpaper service. The real one runs the Unity
 * engine inside the wallpaper; this one starts the base service, logs that the wallpaper started,
 * and hands the host an engine that draws nothing.
 */
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.util.Log;

public class UnityWallpaperService extends WallpaperService {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(LiveWallpaperUnityFacade.TAG, "Wallpaper started");
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
