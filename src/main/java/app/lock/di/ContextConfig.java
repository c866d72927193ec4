/*
 * Reads and writes on/off switches by key in the default shared preferences, and holds the
 * LockManager it is given. A switch that was never written reads as false.
 */
package app.lock.di;

import android.content.Context;

import app.data.LockManager;

/** The switches in shared preferences, beside the store of locked apps. */
public final class ContextConfig implements UserPreferencesRepository {
    public final LockPreferences helper;
    public final LockManager lockManager;

    public ContextConfig(Context context, LockManager lockManager) {
        this.helper = new LockPreferences(context);
        this.lockManager = lockManager;
    }

    @Override
    public boolean isEnabled(String key) {
        return helper.getBoolean(key, false);
    }

    @Override
    public void setEnabled(String key, boolean enabled) {
        helper.putBoolean(key, enabled);
    }
}
