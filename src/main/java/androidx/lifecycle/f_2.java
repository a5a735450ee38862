package androidx.lifecycle;

import app.dispatch.BackHandlerRegistry;
import app.dispatch.OSBackHandler;

public final class f_2 implements LifecycleEventObserver {
    public final OSBackHandler handler;

    public f_2(OSBackHandler handler, BackHandlerRegistry registry, Lifecycle lifecycle) {
        this.handler = handler;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.close();
        } else {
            handler.setEnabled(event.getTargetState().isAtLeast(Lifecycle.State.STARTED));
        }
    }
}
