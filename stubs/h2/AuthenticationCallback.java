package h2;

// Biometric library stand-in: what the prompt tells of the person's answer.
public abstract class AuthenticationCallback {
    public abstract void onAuthenticationSucceeded(Object result);

    public abstract void onAuthenticationError(int code, CharSequence message);
}
