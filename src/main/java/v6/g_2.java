package v6;

public abstract class g_2 {
    public g_2(int arity, Class owner, String name, String signature, int flags) {
    }
}
