package com.Evnorio.AsianFlowerWallpaperFree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Android host's part on Robolectric. It creates the wallpaper service and
 * asks it for its engine, as when the wallpaper is chosen, then opens the settings screen, as the
 * picker's Settings button does, printing what the app and its stand-ins log.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildService(LiveWallpaperService.class).create().get().onCreateEngine();
        Robolectric.buildActivity(SettingsActivity.class).create().start().resume();
    }
}
