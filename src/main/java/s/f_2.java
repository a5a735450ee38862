/*
 * Empty class adding nothing to Object.
 */
package s;

public class f_2 {
}
