/*
 * Settles its own ObservableFuture, and each setter returns whether this call completed it.
 * complete routes the cause: null sets the value, a CancellationException cancels, and anything
 * else completes exceptionally.
 */
package completer;

import futures.ObservableFuture;

import java.util.concurrent.CancellationException;

public final class Completer implements f1.i_2 {
    public final ObservableFuture future = new ObservableFuture();

    @Override
    public boolean set(Object value) {
        return future.complete(value);
    }

    @Override
    public boolean setCancelled() {
        // Passing false has no effect here, since CompletableFuture ignores mayInterruptIfRunning.
        return future.cancel(false);
    }

    @Override
    public boolean setException(Throwable cause) {
        return future.completeExceptionally(cause);
    }

    public final void complete(Object value, Throwable cause) {
        if (cause == null) {
            set(value);
        } else if (cause instanceof CancellationException) {
            setCancelled();
        } else {
            setException(cause);
        }
    }
}
