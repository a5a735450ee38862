/*
 * Checked exception that carries only a message string.
 */
package app.core;

public final class ApiError extends Exception {
    public ApiError(String message) {
        super(message);
    }
}
