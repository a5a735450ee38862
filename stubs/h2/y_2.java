package h2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.o_2;
import androidx.lifecycle.w_2;

// Fragment library stand-in: a FragmentActivity; its lifecycle moves with its callbacks.
public class y_2 extends Activity implements androidx.lifecycle.u_2 {
    public final w_2 lifecycle = new w_2();
    public final l0_2 fragmentManager = new l0_2();

    @Override
    public w_2 l() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.d(o_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.d(o_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.d(o_2.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.d(o_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.d(o_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.d(o_2.DESTROYED);
        super.onDestroy();
    }
}
