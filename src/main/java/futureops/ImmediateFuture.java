/*
 * Shared future that is already completed with null once the class loads.
 */
package futureops;

import futures.ObservableFuture;

public abstract class ImmediateFuture {
    public static final ObservableFuture NULL_FUTURE = new ObservableFuture();

    static {
        NULL_FUTURE.complete(null);
    }
}
