/*
 * Copies the input future's outcome into the completer on the executor. With cancelInput set, any
 * completion of the completer's future also cancels the input.
 */
package futureops;

import completer.Completer;

import futures.ObservableFuture;

import java.util.concurrent.Executor;

public abstract class FuturePropagation {
    public static void propagate(boolean cancelInput, ObservableFuture input, Completer completer, Executor executor) {
        input.whenCompleteAsync(completer::complete, executor);
        if (cancelInput) {
            completer.future.addListener(() -> input.cancel(false), executor);
        }
    }
}
