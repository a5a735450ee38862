/*
 * One scripted run, in order. It registers a 640x480 camera, builds the activity, signs in through
 * the biometric channel, starts scanning and shows a QR frame, then presses back, printing each
 * reply. Idling the main looper after each step lets posted replies reach the sent lists before
 * they are printed.
 */
package app;

import app.channel.ScannerTest;
import cameraimpl.ManagedCamera;
import com.google.zxing.BarcodeFormat;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

// The start: launches MainActivity and plays the Dart side and the person through the stand-ins.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        // Enabled before the activity is built; the final step reads the top callback of the
        // window's back dispatcher.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        ManagedCamera camera = new ManagedCamera(640, 480);
        // ManagedCamera.available is static, so this adds to whatever earlier code left there.
        ManagedCamera.available.add(camera);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(activity.getSystemService(android.app.KeyguardManager.class)).setIsDeviceSecure(true);
        var auth = activity.messenger.call("biometric.authenticate", "", List.of(true, "Sign in", "To open the app", "Cancel"));
        ((o.m_2) activity.fragmentManager.D("androidx.biometric.BiometricFragment")).succeed();
        ShadowLooper.idleMainLooper();
        System.out.println("authenticate -> " + auth.sent);
        // Speed 1, a 250 ms timeout and no bitmap transform.
        var start = activity.messenger.call("scanner/methods", "start", Map.of("speed", 1, "timeoutMs", 250, "transform", false));
        camera.show(ScannerTest.picture(BarcodeFormat.QR_CODE, "hello from the camera", false));
        ShadowLooper.idleMainLooper();
        System.out.println("start -> " + start.sent);
        Map event = (Map) activity.messenger.sink("scanner/events").sent.get(0);
        System.out.println("event -> " + event.get("name") + " " + event.get("data"));
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        System.out.println("back -> " + (activity.isFinishing() ? "no callback took it: the activity finishes" : "taken by a callback"));
    }
}
