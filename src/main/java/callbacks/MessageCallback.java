/*
 * Callback that receives one string message.
 */
package callbacks;

public interface MessageCallback {
    void send(String message);
}
