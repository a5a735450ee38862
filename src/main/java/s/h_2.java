package s;

import java.util.LinkedHashSet;

public class h_2 extends LinkedHashSet {
    public final void d(f_2 entry) {
        remove(entry);
    }
}
