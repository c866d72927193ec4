/*
 * Reads and writes boolean and string settings by key in the app's default shared preferences, and
 * returns the given default for a key that was never set. Writes go through apply, so they reach
 * memory at once and disk in the background, and a failed write is not reported to the caller.
 */
package app.lock.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app lock's settings, kept in the app's default shared preferences. */
public final class LockPreferences {
    public final SharedPreferences preferences;

    public LockPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
