/*
 * A Builder collects the context and the prompt texts. authenticate then checks, in order, the SDK
 * level, the permission, enrollment and hardware, and stops at the first check that fails with a
 * single callback. Only when all checks pass does it build a BiometricPrompt on the main executor
 * and map its results onto BiometricCallback. Both ways a user can dismiss the prompt lead to one
 * cancel callback.
 */
package biometric;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.resources.BiometricCallback;

/**
 * Fingerprint unlock on androidx.biometric: checks what the device allows, then shows the system
 * prompt and reports the outcome to a BiometricCallback.
 */
public class BiometricHelper {
    private final Builder builder;

    private BiometricHelper(Builder builder) {
        this.builder = builder;
    }

    public void authenticate(final BiometricCallback callback) {
        Context context = builder.context;
        // Below API 23 nothing else is checked, and onSdkUnsupported is the only callback made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onSdkUnsupported();
            return;
        }
        // From API 28 the USE_BIOMETRIC permission is checked, and before that USE_FINGERPRINT; on
        // API 26, for example, only USE_FINGERPRINT counts.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Manifest.permission.USE_BIOMETRIC : Manifest.permission.USE_FINGERPRINT;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            callback.showPermissionNotGranted();
            return;
        }
        int status = BiometricManager.from(context).canAuthenticate();
        // The none-enrolled case is checked before the general one, so a device with hardware but
        // no enrolled biometric gets showFingerprintUnavailable instead of onHardwareUnsupported.
        if (status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            callback.showFingerprintUnavailable();
            return;
        }
        if (status != BiometricManager.BIOMETRIC_SUCCESS) {
            callback.onHardwareUnsupported();
            return;
        }
        // The cast throws ClassCastException if the builder's context is not a FragmentActivity;
        // the main executor delivers every result on the main thread.
        new BiometricPrompt((FragmentActivity) context, ContextCompat.getMainExecutor(context), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Both the negative button and a user cancel are reported as onBiometricCancelled;
                // any other error passes its code and text through.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                    callback.onBiometricCancelled();
                } else {
                    callback.onAuthError(errorCode, errString);
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                callback.onAuthSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for each attempt that is not recognized while the prompt stays open,
                // unlike the error path, which ends the prompt.
                callback.onAuthFailed();
            }
        }).authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(builder.title)
                .setSubtitle(builder.subtitle)
                .setDescription(builder.description)
                .setNegativeButtonText(builder.negativeButtonText)
                .build());
    }

    public static class Builder {
        private final Context context;
        /**
         * title and negativeButtonText must be set and non-empty before authenticate, or the
         * prompt info's build throws IllegalArgumentException; subtitle and description may stay
         * null.
         */
        private String title, subtitle, description, negativeButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * The helper keeps this builder itself, so setters called after build still change later
         * prompts.
         */
        public BiometricHelper build() {
            return new BiometricHelper(this);
        }
    }
}
