/*
 * Mutable box holding one object in a public field.
 */
package refs;

public final class ValueHolder {
    public Object value;
}
