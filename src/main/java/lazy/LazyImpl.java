/*
 * Caches the initializer's result on the first getValue call; because both methods are
 * synchronized, it runs once. If it throws, initialized stays false and the next call tries again.
 */
package lazy;

import kotlin.jvm.functions.Function0;

public final class LazyImpl {
    public final Function0 initializer;
    public boolean initialized;
    public Object value;

    public LazyImpl(Function0 initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
        }
        return value;
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }
}
