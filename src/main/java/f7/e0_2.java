/*
 * Interface with one getter for a completed value.
 */
package f7;

public interface e0_2 {
    Object getCompleted();
}
