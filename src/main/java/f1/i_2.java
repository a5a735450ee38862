package f1;

public interface i_2 {
    boolean a(Object value);

    boolean b();

    boolean c(Throwable cause);
}
