package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;

// Flutter engine stand-in: a channel's way to the Dart side; keeps each method invoked and its arguments.
public class r0_2 {
    public final ArrayList<Object> invoked = new ArrayList<>();

    public void r(String method, Object arguments, Object callback) {
        invoked.add(Arrays.asList(method, arguments));
    }
}
