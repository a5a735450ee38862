/*
 * Function from one object to another object.
 */
package functions;

public interface ValueFunction {
    Object applyValue(Object input);
}
