/*
 * Callback that is given a Completer and returns an object.
 */
package completer;

public interface FutureResolver {
    Object cleanup(Completer completer);
}
