/*
 * Creates a Completer, hands it to the resolver's cleanup method, and returns the future that this
 * completer controls.
 */
package util;

import completer.Completer;
import completer.FutureResolver;

import futures.ObservableFuture;

public abstract class FutureAdapter {
    public static ObservableFuture getFuture(FutureResolver resolver) {
        Completer completer = new Completer();
        resolver.cleanup(completer);
        return completer.future;
    }
}
