/*
 * Interface with one getter for a completed value; b0_2.p returns one.
 */
package f7;

public interface m1_2 {
    Object getCompleted();
}
