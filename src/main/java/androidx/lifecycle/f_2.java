package androidx.lifecycle;

import app.dispatch.BackHandlerRegistry;
import app.dispatch.OSBackHandler;

public final class f_2 implements LifecycleObserver {
    public final OSBackHandler handler;

    public f_2(OSBackHandler handler, BackHandlerRegistry registry, w_2 lifecycle) {
        this.handler = handler;
    }

    @Override
    public void onStateChanged(o_2 state) {
        if (state == o_2.DESTROYED) {
            handler.close();
        } else {
            handler.setEnabled(state.compareTo(o_2.STARTED) >= 0);
        }
    }
}
