/*
 * Checks the live wallpaper app under Robolectric by reading what it writes to shared preferences
 * and what it logs under the "Unity" and "Ads" tags. Starting the service stores defaults and
 * starts ads. Opening settings lists every preference and requests an interstitial. A committed
 * change is passed to Unity and shows an interstitial only when one has finished loading. Pausing
 * the settings screen finishes it and stops that forwarding.
 */
package com.Evnorio.AsianFlowerWallpaperFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
    /**
     * Log lines expected for this ad unit, matched as whole messages by logged().
     */
    private static final String SHOWN = "Interstitial shown: ca-app-pub-0000000000000000/0000000000";
    private static final String REQUESTED = "Interstitial requested: ca-app-pub-0000000000000000/0000000000";
    /**
     * Every preference key the app must define, store a default for, and show in settings.
     */
    private static final int[] KEYS = {R.string.pref_color_key, R.string.pref_enable_double_tap_key,
            R.string.pref_particle_1_key, R.string.pref_particle_2_key, R.string.pref_particle_3_key,
            R.string.pref_particle_4_key, R.string.pref_particle_5_key};
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    private final String colorKey = context.getString(R.string.pref_color_key);

    /**
     * Counts the log entries under a tag whose message equals the text exactly, so a repeated
     * event gives a count above one.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private void changeColor(String value) {
        // commit() writes at once, so the assertions that follow can check the value and what its
        // change listeners logged.
        preferences.edit().putString(colorKey, value).commit();
    }

    @Test
    public void startStoresDefaultsOnceAndStartsBaseServiceAndAds() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();

        for (int key : KEYS) {
            assertTrue(preferences.contains(context.getString(key)));
        }
        assertEquals("pink", preferences.getString(colorKey, null));
        assertTrue(preferences.getBoolean(context.getString(R.string.pref_enable_double_tap_key), false));
        assertEquals(1, logged("Unity", "Wallpaper started"));
        assertEquals(1, logged("Ads", "Mobile Ads initialised with app id ca-app-pub-0000000000000000~0000000000"));
        assertNotNull(service.onCreateEngine());

        // A second start after the user's edit and a removed key keeps "red" and does not restore
        // the removed key, so defaults are not written again key by key.
        changeColor("red");
        String particleKey = context.getString(R.string.pref_particle_5_key);
        preferences.edit().remove(particleKey).commit();
        Robolectric.buildService(LiveWallpaperService.class).create();
        assertEquals("red", preferences.getString(colorKey, null));
        assertFalse(preferences.contains(particleKey));
    }

    @Test
    public void settingsOpenFromTheWallpaperWithEveryPreference() throws Exception {
        // Reads the wallpaper's metadata from the first service that answers the wallpaper
        // interface, which is how the picker finds the settings activity.
        WallpaperInfo wallpaper = new WallpaperInfo(context, context.getPackageManager()
                .queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
        assertEquals(SettingsActivity.class.getName(), wallpaper.getSettingsActivity());

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        for (int key : KEYS) {
            assertNotNull(activity.findPreference(context.getString(key)));
        }
        ListPreference color = (ListPreference) activity.findPreference(colorKey);
        assertEquals("Colour", color.getTitle());
        // The colour list offers three choices.
        assertEquals(3, color.getEntries().length);
        assertEquals(1, logged("Unity", "Preferences activity triggered"));
        assertEquals(1, logged("Ads", REQUESTED));
    }

    @Test
    public void changeReachesUnityAndShowsOnlyALoadedInterstitial() {
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // Running the posted main-looper work lets the first requested interstitial finish loading
        // before the change.
        shadowOf(Looper.getMainLooper()).idle();

        changeColor("red");
        assertEquals(1, logged("Unity", "Preference changed: " + colorKey));
        // The loaded ad is shown once, and a second request then follows.
        assertEquals(1, logged("Ads", SHOWN));
        assertEquals(2, logged("Ads", REQUESTED));

        // No looper idle happens after that second request, so no ad is loaded and nothing more is
        // shown.
        changeColor("white");
        assertEquals(2, logged("Unity", "Preference changed: " + colorKey));
        assertEquals(1, logged("Ads", SHOWN));
    }

    @Test
    public void leavingTheSettingsFinishesThemAndStopsTellingUnity() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();

        // After pause, the change below must reach neither Unity nor the ad code.
        settings.pause();
        changeColor("red");

        assertTrue(settings.get().isFinishing());
        assertEquals(0, logged("Unity", "Preference changed: " + colorKey));
    }
}
