/*
 * Settles a result by value, by cancellation or by exception, each call returning a boolean.
 */
package f1;

public interface i_2 {
    boolean set(Object value);

    boolean setCancelled();

    boolean setException(Throwable cause);
}
