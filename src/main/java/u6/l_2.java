package u6;

public interface l_2 {
    Object g(Object value);
}
