/*
 * Interface whose single method a takes an int and returns nothing.
 */
package m0;

public interface p_2 {
    void a(int value);
}
