package u6;

public interface p_2 {
    Object f(Object first, Object second);
}
