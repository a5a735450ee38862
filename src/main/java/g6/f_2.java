package g6;

public final class f_2 {
    public final Object T;
    public final Object U;

    public f_2(Object first, Object second) {
        this.T = first;
        this.U = second;
    }
}
