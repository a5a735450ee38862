/*
 * A one-time completion holder. complete records a value and a cause once, then calls, in order,
 * every handler that invokeOnCompletion stored before that. A handler added after completion runs
 * at once on the caller's thread.
 */
package jobs;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public class ObservableJob implements f7.m1_2 {
    public final ArrayList handlers = new ArrayList();
    public boolean done;
    public Object value;
    public Throwable cause;

    public final void invokeOnCompletion(Function1 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(this);
    }

    public final void complete(Object value, Throwable cause) {
        synchronized (this) {
            // A second complete call returns here, so the first value and cause stand.
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.cause = cause;
        }
        // Handlers run outside the lock, and each receives the job itself; once done is set, no
        // call adds to this list.
        for (Object handler : handlers) {
            ((Function1) handler).invoke(this);
        }
    }

    @Override
    public final Object getCompleted() {
        return value;
    }
}
