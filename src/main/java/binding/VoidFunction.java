/*
 * Function from one object to Void, so its result can only be null.
 */
package binding;

public interface VoidFunction {
    Void call(Object input);
}
