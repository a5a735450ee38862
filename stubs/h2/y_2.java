package h2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;

// Fragment library stand-in: a FragmentActivity; its lifecycle moves with its callbacks.
public class y_2 extends Activity implements LifecycleOwner {
    public final w_2 lifecycle = new w_2(this);
    /**
     * Fragments sit in a plain tag map, never restored from saved state, unlike a real
     * FragmentActivity's fragment manager.
     */
    public final l0_2 fragmentManager = new l0_2();

    @Override
    public w_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.d(Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.d(Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.d(Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.d(Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.d(Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.d(Event.ON_DESTROY);
        super.onDestroy();
    }
}
