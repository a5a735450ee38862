package k5;

import h2.y_2;

// Flutter engine stand-in: the activity binding; a is the activity, b its lifecycle reference.
public class d_2 implements r5.b_2 {
    public final y_2 a;
    public final e_2 b;

    public d_2(y_2 activity) {
        this.a = activity;
        this.b = new e_2(activity.getLifecycle());
    }
}
