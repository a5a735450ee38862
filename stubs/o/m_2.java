package o;

import android.os.Bundle;

import h2.d0_2;

// Biometric library stand-in: the shown prompt. The person (a run or a test) answers with succeed or
// error; S(reason) is the app cancelling it. Each answer closes the prompt and reaches the callback once.
public class m_2 {
    public final d0_2 prompt;
    public final Bundle info;

    public m_2(d0_2 prompt, Bundle info) {
        this.prompt = prompt;
        this.info = info;
    }

    public void succeed() {
        answer(() -> prompt.callback.onAuthenticationSucceeded(null));
    }

    public void error(int code, String message) {
        answer(() -> prompt.callback.onAuthenticationError(code, message));
    }

    public void S(int reason) {
        error(5, "Canceled");
    }

    private void answer(Runnable answer) {
        if (prompt.b.remove("androidx.biometric.BiometricFragment") == this) {
            prompt.executor.execute(answer);
        }
    }
}
