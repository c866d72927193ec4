/*
 * Combines the app-version key with the current night-mode bits into one Glide Key, so keys differ
 * between night and non-night configurations.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

public final class UiModeSignature implements Key {

    public final int uiMode;
    public final Key wrappedKey;

    public UiModeSignature(int uiMode, Key wrappedKey) {
        this.uiMode = uiMode;
        this.wrappedKey = wrappedKey;
    }

    /**
     * For a uiMode of 0x21 (normal type, night yes), masking with 0x30 leaves 0x20, so a change of
     * UI mode type alone gives an equal key.
     */
    public static Key forContext(Context context) {
        Key wrappedKey = AppVersionSignature.getSignature(context);
        Configuration configuration = context.getResources().getConfiguration();
        // Only the night-mode bits of the UI mode take part in the key.
        int uiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        return new UiModeSignature(uiMode, wrappedKey);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrappedKey.updateDiskCacheKey(messageDigest);
        // Appends the mode as four big-endian bytes after the wrapped key's bytes; equals and
        // hashCode use the same two parts.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return this.uiMode == other.uiMode && this.wrappedKey.equals(other.wrappedKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(wrappedKey, uiMode);
    }
}
