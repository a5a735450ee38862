/*
 * Outcome codes for AuthResult; DisplayListener itself produces only SUCCESS, CANCELED and ERROR.
 */
package plugin.biometric;

public enum CameraUnavailableError {
    SUCCESS, CANCELED, ERROR, ALREADY_IN_PROGRESS, NO_ACTIVITY, NOT_FRAGMENT_ACTIVITY, NO_CREDENTIALS
}
