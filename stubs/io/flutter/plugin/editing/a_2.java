// Stands in for a shrunk library helper (no package serves it): asks the BiometricManager whether
// weak biometrics can authenticate (API 30).
package io.flutter.plugin.editing;

import android.hardware.biometrics.BiometricManager;

public final class a_2 {
    public static int c(BiometricManager biometricManager) {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
    }
}
