/*
 * Runs a biometric or device-credential prompt for a plugin host and hands its outcome back to a
 * suspended caller. Engine attach and detach register and unregister this object through
 * PluginHolder.Companion. The activity callbacks keep activity, lifecycle, keyguardManager and
 * credentialChecker current. authenticate returns an AuthResult at once when a prompt is running
 * or when the activity or credentials cannot be used; otherwise it sets inProgress, builds a
 * DisplayListener and starts a d0_2 prompt. The result comes back through ResultHandler kind 0,
 * which clears inProgress, and cancelAuthentication reaches the running prompt through
 * activePrompt.
 */
package plugin.biometric;

import app.plugins.h4_2;

import a6.u_2;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import h2.d0_2;
import h2.l0_2;
import h2.y_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BiometricPlugin implements q5.b_2, r5.a_2, PluginHolder {
    public Activity activity;
    /**
     * Set before a prompt starts and cleared only by the ResultHandler kind 0 callback, so at most
     * one prompt result resumes a caller.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
    /**
     * The listener of the current prompt; cancelAuthentication reads it and then sets it to null.
     */
    public DisplayListener activePrompt;
    public u_2 credentialChecker;
    public KeyguardManager keyguardManager;
    public Lifecycle lifecycle;

    @Override
    public void onAttachedToEngine(q5.a_2 flutterPluginBinding) {
        PluginHolderCompanion.setUp(PluginHolder.Companion, flutterPluginBinding.c, this);
    }

    @Override
    public void onDetachedFromEngine(q5.a_2 binding) {
        PluginHolderCompanion.setUp(PluginHolder.Companion, binding.c, null);
    }

    @Override
    public void onAttachedToActivity(r5.b_2 binding) {
        onReattachedToActivityForConfigChanges(binding);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(r5.b_2 binding) {
        k5.d_2 pluginBinding = (k5.d_2) binding;
        y_2 fragmentActivity = pluginBinding.a;
        // When the binding has no activity, the previous activity, credentialChecker and
        // keyguardManager stay as they were, but lifecycle is still replaced below.
        if (fragmentActivity != null) {
            this.activity = fragmentActivity;
            Context context = fragmentActivity.getBaseContext();
            credentialChecker = new u_2(new a6.m_2(fragmentActivity, 5));

            keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        }
        this.lifecycle = pluginBinding.b.getLifecycle();
    }

    @Override
    public void onDetachedFromActivity() {
        // Only lifecycle and activity are cleared, so authenticate returns NO_ACTIVITY until an
        // activity is attached again; keyguardManager and credentialChecker are kept.
        this.lifecycle = null;
        this.activity = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        this.lifecycle = null;
        this.activity = null;
    }

    public final Object authenticate(AuthOptions config, AuthMessages messages, h4_2 cont) throws Throwable {
        ResultHandler callbackHandler;
        Activity activity = this.activity;
        AtomicBoolean inProgress = this.inProgress;
        // The checks run in this order and each returns its own error before inProgress is
        // touched, so a rejected call changes no state.
        if (inProgress.get()) {
            return new AuthResult(CameraUnavailableError.ALREADY_IN_PROGRESS, null);
        }
        if (activity == null || activity.isFinishing()) {
            return new AuthResult(CameraUnavailableError.NO_ACTIVITY, null);
        }
        if (!(activity instanceof y_2)) {
            return new AuthResult(CameraUnavailableError.NOT_FRAGMENT_ACTIVITY, null);
        }
        // Credentials count as present when the keyguard reports a secure device or
        // credentialChecker.e(BIOMETRIC_WEAK) returns 0; with both objects null the call fails
        // with NO_CREDENTIALS.
        if (!((keyguardManager != null && keyguardManager.isDeviceSecure()) || (credentialChecker != null && credentialChecker.e(
            Authenticators.BIOMETRIC_WEAK) ==
                0))) {
            return new AuthResult(CameraUnavailableError.NO_CREDENTIALS, null);
        }

        inProgress.set(true);

        // Device credentials are allowed only when the options permit them and the device has any
        boolean crypto = !config.biometricOnly
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ?
                (keyguardManager != null && keyguardManager.isDeviceSecure())
                :
                (credentialChecker != null && credentialChecker.e(
                    Authenticators.DEVICE_CREDENTIAL) ==
                        0));

        // Wrapping the intercepted continuation lets the prompt callback resume the caller on its
        // dispatcher, and SafeContinuation accepts only one resume.
        SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(cont));

        // Kind 0 resumes continuation only if it can flip inProgress from true to false.
        callbackHandler = new ResultHandler(0, this, continuation);

        y_2 fragmentActivity = (y_2) activity;
        DisplayListener listener = new DisplayListener(lifecycle,
                fragmentActivity,
                config,
                messages,
                callbackHandler,
                crypto);
        this.activePrompt = listener;
        // The listener follows the attached lifecycle when there is one and falls back to
        // application-wide activity callbacks otherwise.
        if (lifecycle != null) {
            lifecycle.addObserver(listener);
        } else {
            fragmentActivity.getApplication().registerActivityLifecycleCallbacks(listener);
        }

        (listener.prompt = new d0_2(fragmentActivity,
                listener.executor,
                listener)).a(listener.promptInfo);
        // If the callback has already run, getOrThrow returns the AuthResult now; otherwise it
        // returns the suspension marker, which this method passes up so the caller suspends.
        Object result = continuation.getOrThrow();
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    public final boolean cancelAuthentication() {
        try {
            // Nothing is done when no prompt is running, and inProgress is left for ResultHandler
            // kind 0 to clear.
            if (inProgress.get()) {
                DisplayListener active = this.activePrompt;
                if (active != null) {
                    d0_2 prompt = active.prompt;
                    if (prompt != null) {
                        l0_2 mFragmentManager = prompt.b;
                        if (mFragmentManager == null) {
                            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                        } else {
                            o.m_2 biometricFragment = (o.m_2) mFragmentManager.D(
                                    "androidx.biometric.BiometricFragment");
                            if (biometricFragment == null) {
                                Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                            } else {
                                biometricFragment.S(3);
                            }
                        }
                    }
                    // The prompt references are cleared whether or not a fragment was found.
                    active.prompt = null;
                }
                this.activePrompt = null;
            }
            // Returns true even when no prompt was running or no fragment was found, and false
            // only when an exception was thrown.
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

}
