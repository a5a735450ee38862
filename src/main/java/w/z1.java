package w;

import java.util.ArrayList;

public class z1 {
    public final Object k = new Object();
    public final ArrayList w_3 = new ArrayList();
}
