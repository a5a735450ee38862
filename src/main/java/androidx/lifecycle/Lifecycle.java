package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void a(LifecycleObserver observer);

    public abstract void b(LifecycleObserver observer);
}
