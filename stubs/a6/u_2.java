package a6;

import android.hardware.biometrics.BiometricManager;

// Biometric library stand-in: can-authenticate, answered by Android's BiometricManager (0 is yes).
public class u_2 {
    public final m_2 a;

    public u_2(m_2 context) {
        this.a = context;
    }

    public int e(int authenticators) {
        return a.context.getSystemService(BiometricManager.class).canAuthenticate(authenticators);
    }
}
