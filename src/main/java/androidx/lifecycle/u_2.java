package androidx.lifecycle;

public interface u_2 {
    w_2 l();
}
