/*
 * Volatile int with a shared static field updater for atomic operations on value.
 */
package e7;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class b_2 {
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(b_2.class, "value");
    public volatile int value;

    public b_2(int value) {
        this.value = value;
    }
}
