/*
 * Interface with one method that takes a context and two objects.
 */
package g0;

public interface e2_2 {
    m0.o2_2 o(m0.c0_2 context, Object first, Object second);
}
