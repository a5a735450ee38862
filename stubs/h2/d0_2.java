package h2;

import android.os.Bundle;

import java.util.concurrent.Executor;

// Biometric library stand-in: the prompt. a(info) shows it as a BiometricFragment in the activity's
// fragment manager b; it never answers by itself.
public class d0_2 {
    public final l0_2 b;
    public final Executor executor;
    public final AuthenticationCallback callback;

    public d0_2(y_2 activity, Executor executor, AuthenticationCallback callback) {
        this.b = activity.fragmentManager;
        this.executor = executor;
        this.callback = callback;
    }

    public void a(Bundle info) {
        b.put("androidx.biometric.BiometricFragment", new o.m_2(this, info));
    }
}
