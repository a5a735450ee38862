/*
 * Keeps an OSBackHandler in step with a lifecycle. ON_DESTROY closes it, and every other event
 * enables it exactly when the event's target state is at least STARTED.
 */
package app.dispatch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBackObserver implements LifecycleEventObserver {
    public final OSBackHandler handler;

    public LifecycleBackObserver(OSBackHandler handler, BackHandlerRegistry registry, Lifecycle lifecycle) {
        this.handler = handler;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.close();
        } else {
            // For example, ON_PAUSE targets STARTED and so enables it, while ON_STOP targets
            // CREATED and so disables it.
            handler.setEnabled(event.getTargetState().isAtLeast(Lifecycle.State.STARTED));
        }
    }
}
