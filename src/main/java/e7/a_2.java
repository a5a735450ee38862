package e7;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 extends AtomicBoolean {
    public a_2(boolean value) {
        super(value);
    }

    public final boolean a() {
        return compareAndSet(false, true);
    }

    public final boolean b() {
        return get();
    }
}
