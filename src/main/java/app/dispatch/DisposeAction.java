/*
 * Runnable that removes a BackPressCallback, which closes its registered closeables. OSBackHandler
 * runs it as the last step of close.
 */
package app.dispatch;

import androidx.lifecycle.LifecycleOwner;

import backpress.BackPressCallback;

public final class DisposeAction implements Runnable {
    public final BackPressCallback callback;

    public DisposeAction(LifecycleOwner owner, BackPressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.remove();
    }
}
