package androidx.lifecycle;

public abstract class p_2 extends Lifecycle {
}
