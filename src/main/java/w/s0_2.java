/*
 * Holds a lock object and a list of waiters, both final.
 */
package w;

import java.util.ArrayList;

public class s0_2 {
    public final Object lock = new Object();
    public final ArrayList waiters = new ArrayList();
}
