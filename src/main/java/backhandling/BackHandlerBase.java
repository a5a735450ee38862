/*
 * Enabled flag whose setter notifies the subclass on every call, even when the value does not
 * change.
 */
package backhandling;

public abstract class BackHandlerBase {
    public boolean enabled;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        onEnabledChanged(enabled);
    }

    public abstract void onEnabledChanged(boolean enabled);
}
