/*
 * Maps an input to an ObservableFuture of the result.
 */
package futureops;

import futures.ObservableFuture;

public interface AsyncTransform {
    ObservableFuture apply(Object input);
}
