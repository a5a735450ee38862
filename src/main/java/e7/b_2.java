package e7;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class b_2 {
    public static final AtomicIntegerFieldUpdater b = AtomicIntegerFieldUpdater.newUpdater(b_2.class, "a");
    public volatile int a;

    public b_2(int value) {
        this.a = value;
    }
}
