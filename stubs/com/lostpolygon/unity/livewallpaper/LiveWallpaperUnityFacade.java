/*
 * Stand-in for the Unity live-wallpaper bridge's facade. The real one passes events on to the
 * Unity scripts; this one logs each event under one tag.
 */
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public final class LiveWallpaperUnityFacade {
    static final String TAG = "Unity";
    private static final EventsProxy EVENTS_PROXY = new EventsProxy();

    private LiveWallpaperUnityFacade() {
    }

    public static EventsProxy getEventsProxy() {
        return EVENTS_PROXY;
    }

    public static final class EventsProxy {
        private EventsProxy() {
        }

        public void preferenceChanged(String key) {
            Log.i(TAG, "Preference changed: " + key);
        }

        public void preferencesActivityTriggered() {
            Log.i(TAG, "Preferences activity triggered");
        }
    }
}
