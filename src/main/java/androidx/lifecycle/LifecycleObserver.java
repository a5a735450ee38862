package androidx.lifecycle;

public interface LifecycleObserver {
    default void onStateChanged(o_2 state) {
    }
}
