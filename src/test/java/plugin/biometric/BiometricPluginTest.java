/*
 * Drives the biometric plugin of a Robolectric-built MainActivity through its method channel and
 * checks every reply a caller gets. The @Before step resumes the activity and marks the device
 * secure. Each test then calls "biometric.authenticate" or "biometric.cancelAuthentication"
 * through activity.messenger, finds any shown prompt by its fragment tag, and answers or cancels
 * it.
 */
package plugin.biometric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.hardware.biometrics.BiometricManager;
import app.MainActivity;
import app.handlers.ResultHandler;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BiometricPluginTest {
    /**
     * JUnit makes a new instance for each test, so every test builds its own activity here.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity;

    @Before
    public void startApp() {
        activity = controller.setup().get();
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
    }

    ResultHandler authenticate(boolean biometricOnly) {
        return activity.messenger.call("biometric.authenticate", "", List.of(biometricOnly, "Sign in", "To pay", "Not now"));
    }

    o.m_2 prompt() {
        return (o.m_2) activity.fragmentManager.D("androidx.biometric.BiometricFragment");
    }

    static List<Object> answer(ResultHandler call, String code, String message) {
        // Replies reach sent only after the main looper runs; Arrays.asList is used because the
        // message can be null, which List.of rejects.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(Arrays.asList(code, message)), call.sent);
        return call.sent;
    }

    @Test
    public void attachKeepsTheActivityAndDetachRemovesTheHandlers() {
        BiometricPlugin plugin = activity.biometric;
        assertSame(activity, plugin.activity);
        assertSame(activity.lifecycle, plugin.lifecycle);
        assertNotNull(plugin.credentialChecker);
        assertNotNull(plugin.keyguardManager);
        // After destroy the channel has no handler, so messenger.call returns null.
        controller.pause().stop().destroy();
        assertNull(plugin.activity);
        assertNull(plugin.lifecycle);
        assertNull(authenticate(true));
    }

    @Test
    public void thePersonsAnswerComesBackOnce() {
        ResultHandler call = authenticate(true);
        assertTrue(call.sent.isEmpty());
        assertEquals("Not now", prompt().info.getString("negative_text"));
        // A second call while a prompt is open is refused at once, and the first call stays
        // pending.
        answer(authenticate(true), "ALREADY_IN_PROGRESS", null);
        prompt().succeed();
        answer(call, "SUCCESS", null);
        call = authenticate(false);
        // With biometricOnly false the prompt asks for 255 | 32768, that is 33023.
        assertEquals(255 | 32768, prompt().info.getInt("authenticators"));
        prompt().error(7, "Too many attempts");
        answer(call, "ERROR", "Too many attempts");
        call = authenticate(true);
        // Calling the callback directly after an error shows that a later success sends nothing
        // more.
        activity.biometric.activePrompt.onAuthenticationError(13, "Not now");
        activity.biometric.activePrompt.onAuthenticationSucceeded(null);
        answer(call, "CANCELED", "Not now");
    }

    @Test
    public void callsWithoutAUsableActivityOrCredentialsAreRefused() {
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(false);
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        answer(authenticate(true), "NO_CREDENTIALS", null);
        // Credentials stay off below, yet these calls get the activity codes, so both activity
        // checks come before the credential check.
        activity.biometric.activity = Robolectric.buildActivity(Activity.class).get();
        answer(authenticate(true), "NOT_FRAGMENT_ACTIVITY", null);
        activity.finish();
        activity.biometric.activity = activity;
        answer(authenticate(true), "NO_ACTIVITY", null);
        assertNull(prompt());
    }

    @Test
    public void cancelEndsTheShownPrompt() {
        // Cancelling with no prompt shown still replies true.
        assertEquals(List.of(true), activity.messenger.call("biometric.cancelAuthentication", "", null).sent);
        ResultHandler call = authenticate(true);
        assertEquals(List.of(true), activity.messenger.call("biometric.cancelAuthentication", "", null).sent);
        assertNull(prompt());
        answer(call, "CANCELED", "Canceled");
    }
}
