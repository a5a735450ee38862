/*
 * Holds a lock object and a list of jobs, both final.
 */
package w;

import java.util.ArrayList;

public class z1 {
    public final Object lock = new Object();
    public final ArrayList jobs = new ArrayList();
}
