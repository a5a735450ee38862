package h2;

import java.util.HashMap;

// Fragment library stand-in: the fragment manager, fragments by tag.
public class l0_2 extends HashMap<String, Object> {
    public Object D(String tag) {
        return get(tag);
    }
}
