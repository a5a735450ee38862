/*
 * Immutable prompt texts: a title, a reason that DisplayListener shows as the description, and the
 * cancel button label.
 */
package plugin.biometric;

public final class AuthMessages {
    public final String title;
    public final String reason;
    public final String cancelButton;

    public AuthMessages(String title, String reason, String cancelButton) {
        this.title = title;
        this.reason = reason;
        this.cancelButton = cancelButton;
    }
}
