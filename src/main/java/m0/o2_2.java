/*
 * Declares no methods, so implementing it adds only the type.
 */
package m0;

public interface o2_2 {
}
