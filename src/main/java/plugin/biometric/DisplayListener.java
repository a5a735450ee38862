/*
 * Biometric authentication callback that also implements the lifecycle interfaces. The constructor
 * fills a Bundle with the prompt's title, description and allowed authenticators, plus the cancel
 * text when the prompt needs one. Each authentication outcome becomes an AuthResult handed to the
 * ResultHandler: success reports SUCCESS with no message, and an error reports CANCELED or ERROR
 * with the error text. The activity lifecycle callbacks have empty bodies.
 */
package plugin.biometric;

import android.app.Activity;
import android.app.Application;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import h2.AuthenticationCallback;
import h2.d0_2;
import h2.y_2;

import java.util.concurrent.Executor;

import tasks.MainExecutors;

public final class DisplayListener extends AuthenticationCallback implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final ResultHandler handler;
    public final Executor executor = MainExecutors.MAIN_THREAD;
    public final Bundle promptInfo = new Bundle();
    public d0_2 prompt;

    public DisplayListener(Lifecycle lifecycle, y_2 activity, AuthOptions options, AuthMessages messages, ResultHandler handler, boolean allowCredential) {
        this.handler = handler;
        promptInfo.putString("title", messages.title);
        promptInfo.putString("description", messages.reason);
        // With device credentials allowed the prompt offers them instead of a cancel button.
        if (allowCredential) {
            // The bitwise OR of BIOMETRIC_WEAK and DEVICE_CREDENTIAL lets either method pass.
            promptInfo.putInt("authenticators", Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL);
        } else {
            promptInfo.putInt("authenticators", Authenticators.BIOMETRIC_WEAK);
            promptInfo.putString("negative_text", messages.cancelButton);
        }
    }

    @Override
    public void onAuthenticationSucceeded(Object result) {
        // Every success, whatever the result object holds, maps to SUCCESS with a null message.
        handler.invoke(new AuthResult(CameraUnavailableError.SUCCESS, null));
    }

    @Override
    public void onAuthenticationError(int code, CharSequence message) {
        // 5, 10 and 13: cancelled by the app, by the person, or with the cancel button.
        boolean canceled = code == BiometricPrompt.BIOMETRIC_ERROR_CANCELED || code == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
                || code == BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON;
        // Any other code, a lockout for example, reports ERROR; in both cases the platform's
        // message text is passed on.
        handler.invoke(new AuthResult(canceled ? CameraUnavailableError.CANCELED : CameraUnavailableError.ERROR, message.toString()));
    }

    /**
     * Lifecycle events are accepted here but change nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
