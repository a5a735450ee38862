/*
 * AtomicBoolean whose trySet returns true only for the call that changes false to true.
 */
package e7;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 extends AtomicBoolean {
    public a_2(boolean value) {
        super(value);
    }

    public final boolean trySet() {
        return compareAndSet(false, true);
    }
}
