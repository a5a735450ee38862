package h6;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class v_2 {
    public static Map c(g6.f_2[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (g6.f_2 pair : pairs) {
            map.put(pair.T, pair.U);
        }
        return map;
    }
}
