package androidx.lifecycle;

import java.util.ArrayList;

public final class w_2 extends p_2 {
    public final ArrayList observers = new ArrayList();
    public o_2 c = o_2.INITIALIZED;

    @Override
    public void a(LifecycleObserver observer) {
        observers.add(observer);
        observer.onStateChanged(c);
    }

    @Override
    public void b(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void d(o_2 state) {
        c = state;
        for (Object observer : new ArrayList(observers)) {
            ((LifecycleObserver) observer).onStateChanged(state);
        }
    }
}
