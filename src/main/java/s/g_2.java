package s;

public class g_2 {
    public final h_2 b = new h_2();
}
