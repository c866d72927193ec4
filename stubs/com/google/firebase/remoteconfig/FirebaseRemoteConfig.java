// Stand-in for Firebase Remote Config: answers from the defaults XML the app sets; a fetch changes nothing.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(null);
    }

    /** Reads a {@code <defaultsMap><entry><key/><value/></entry>...} resource. */
    public Task<Void> setDefaultsAsync(int xmlRes) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlRes)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad remote config defaults", e);
        }
        return new Task<>(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false);
    }

    public long getLong(String key) {
        String value = values.get(key);
        // A value that is not a whole number throws NumberFormatException here, where Firebase
        // logs a warning and returns 0.
        return value == null ? 0L : Long.parseLong(value);
    }
}
