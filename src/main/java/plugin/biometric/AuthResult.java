/*
 * Immutable outcome code plus message; DisplayListener leaves the message null on success.
 */
package plugin.biometric;

public final class AuthResult {
    public final CameraUnavailableError code;
    public final String message;

    public AuthResult(CameraUnavailableError code, String message) {
        this.code = code;
        this.message = message;
    }
}
