/*
 * Answers two questions from a stored Context: whether a runtime permission is granted now, and
 * whether biometric authentication can run on this device.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

/** Tells which runtime permissions and sensors the lock can use on this device. */
public final class PermissionHelper {
    public final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isFingerprintAvailable() {
        // Any status other than BIOMETRIC_SUCCESS, such as none enrolled or no hardware, gives
        // false.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
