/*
 * Immutable options holding only whether authentication is biometric only.
 */
package plugin.biometric;

public final class AuthOptions {
    public final boolean biometricOnly;

    public AuthOptions(boolean biometricOnly) {
        this.biometricOnly = biometricOnly;
    }
}
