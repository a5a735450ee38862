/*
 * Checked exception with no message, which start reports when no camera is listed.
 */
package app.channel;

public final class NoCameraException extends Exception {
}
