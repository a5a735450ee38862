package app.dispatch;

import backpress.BackPressCallback;

public final class DisposeAction implements Runnable {
    public final BackPressCallback callback;

    public DisposeAction(androidx.lifecycle.u_2 owner, BackPressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.remove();
    }
}
