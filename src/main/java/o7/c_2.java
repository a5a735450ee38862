/*
 * Unlocks an o7.b_2. The oldest waiter inherits the lock and locked stays true; with no waiter,
 * locked clears. Resuming happens outside the monitor.
 */
package o7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class c_2 {
    public static void unlock(b_2 mutex) {
        Continuation next;
        synchronized (mutex) {
            next = (Continuation) mutex.waiters.poll();
            mutex.locked = next != null;
        }
        if (next != null) {
            next.resumeWith(Unit.INSTANCE);
        }
    }
}
