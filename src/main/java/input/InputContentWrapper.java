/*
 * Holds one implementation object, set once at construction.
 */
package input;

public final class InputContentWrapper {
    public final Object impl;

    public InputContentWrapper(Object impl) {
        this.impl = impl;
    }
}
