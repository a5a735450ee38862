/*
 * Joins prefix, number and suffix: concat("id", "!", 7) gives "id7!".
 */
package r;

public abstract class w_2 {
    public static String concat(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }
}
