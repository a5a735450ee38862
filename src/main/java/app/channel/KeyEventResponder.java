/*
 * Callback that is told whether a key event was handled.
 */
package app.channel;

public interface KeyEventResponder {
	void respond(boolean handled);
}
