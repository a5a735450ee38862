package w;

import java.util.ArrayList;

public class s0_2 {
    public final Object d = new Object();
    public final ArrayList f = new ArrayList();
}
