/*
 * Static helper a orders two strings by String.compareTo: negative, zero or positive.
 */
package k4;

public abstract class s9 {
    public static int a(String first, String second) {
        return first.compareTo(second);
    }
}
