/*
 * Callback that receives the reply to a key event as an untyped object.
 */
package messaging;

public interface ReplyHandler {
    void onKeyEventHandled(Object reply);
}
