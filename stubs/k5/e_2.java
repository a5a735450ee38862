package k5;

import androidx.lifecycle.Lifecycle;

// Flutter engine stand-in: the reference through which a plugin reaches the activity's lifecycle.
public class e_2 {
    public final Lifecycle lifecycle;

    public e_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
