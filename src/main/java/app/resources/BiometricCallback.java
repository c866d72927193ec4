/*
 * The outcomes a biometric prompt reports back: success, failure, error, help and cancel, plus
 * reasons it cannot start, such as a missing permission, hardware or SDK.
 */
package app.resources;

public interface BiometricCallback {
    void onAuthSucceeded();

    void onAuthFailed();

    void showToastMessage(String msg);

    void onAuthError(int errorCode, CharSequence errString);

    void onAuthHelp(int helpCode, CharSequence helpString);

    void onBiometricCancelled();

    void onHardwareUnsupported();

    void onSdkUnsupported();

    void showPermissionNotGranted();

    void showFingerprintUnavailable();
}
