/*
 * Static factories that pass a boolean to the e7.a_2 constructor, or an int to the e7.b_2
 * constructor.
 */
package k4;

public abstract class u0_2 {
    public static e7.a_2 atomic(boolean value) {
        return new e7.a_2(value);
    }

    public static e7.b_2 atomicInt(int value) {
        return new e7.b_2(value);
    }
}
