/*
 * Declares the preference keys for the app lock's switches and the get and set calls for them;
 * ContextConfig keeps them in shared preferences.
 */
package app.lock.di;

/** The app lock's switches, by key. */
public interface UserPreferencesRepository {
    String KEY_APP_LOCK = "key_is_app_lock";
    String KEY_STEALTH = "key_stealth_mode";
    String KEY_PIN = "key_pin_lock";
    String KEY_FINGERPRINT = "key_fingerprint_lock";
    String KEY_INTRUDERS = "key_intruders_catcher";
    String KEY_BACKGROUND = "key_background";

    boolean isEnabled(String key);

    void setEnabled(String key, boolean enabled);
}
