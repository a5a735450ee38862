package a6;

import android.content.Context;

// Biometric library stand-in: the context the can-authenticate check asks.
public class m_2 {
    public final Context context;
    public final int kind;

    public m_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
