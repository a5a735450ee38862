/*
 * CompletableFuture that runs a listener on the executor after any completion, normal or
 * exceptional.
 */
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ObservableFuture extends CompletableFuture<Object> {
    public final void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, cause) -> listener.run(), executor);
    }
}
