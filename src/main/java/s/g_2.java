/*
 * Holds one LinkedHashSet, which keeps insertion order and drops duplicates.
 */
package s;

import java.util.LinkedHashSet;

public class g_2 {
    public final LinkedHashSet entries = new LinkedHashSet();
}
