/*
 * Tests MainActivity's scanner channel under Robolectric. Each test builds a fresh activity with
 * one 640x480 ManagedCamera, calls scanner/methods through the messenger, pushes frames with show,
 * and checks the replies and the messages on scanner/events. Released frames show up as
 * proxy.closed, and the main looper is idled so that posted results arrive before the asserts.
 */
package app.channel;

import static com.google.zxing.BarcodeFormat.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import app.MainActivity;
import app.dispatch.MultiplexCallback;
import app.handlers.ResultHandler;
import camera.*;
import cameraimpl.ManagedCamera;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    MainActivity activity;
    ManagedCamera device = new ManagedCamera(640, 480);
    ResultHandler events;

    // A picture of the code; inverted draws it light on dark.
    public static Bitmap picture(BarcodeFormat format, String text, boolean inverted) throws Exception {
        BitMatrix matrix = new com.google.zxing.MultiFormatWriter().encode(text, format, 240, 120);
        int[] pixels = new int[240 * 120];
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i sits at column i % 240 and row i / 240, so i = 241 reads module (1, 1);
            // comparing against inverted flips which modules become black.
            pixels[i] = matrix.get(i % 240, i / 240) != inverted ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, 240, 120, Bitmap.Config.ARGB_8888);
    }

    @Before
    public void startApp() {
        // The camera list is static and shared between tests, so it is reset before this test's
        // camera is added.
        ManagedCamera.available.clear();
        ManagedCamera.available.add(device);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        events = activity.messenger.sink("scanner/events");
    }

    List<Object> call(String method, Object arguments) {
        ResultHandler reply = activity.messenger.call("scanner/methods", method, arguments);
        // Idling runs the work posted to the main thread; without it, sent could still be empty.
        ShadowLooper.idleMainLooper();
        return reply.sent;
    }

    CameraInstance start(int speed, boolean transform) {
        // The start reply is one map giving width and height as doubles: 640.0 and 480.0.
        assertEquals(List.of(Map.of("width", 640.0, "height", 480.0)), call("start", Map.of("speed", speed, "timeoutMs", 500, "transform", transform)));
        return activity.scanner.camera;
    }

    static List<Map<String, Object>> found(String text, BarcodeFormat format) {
        // The expected format is the ZXing enum's ordinal.
        return List.of(Map.of("rawValue", text, "format", format.ordinal()));
    }

    @Test
    public void liveScanSendsEachFramesBarcodesAndReleasesIt() throws Exception {
        start(1, false);
        ImageFrame qr = device.show(picture(QR_CODE, "hello", false));
        ImageFrame code128 = device.show(picture(CODE_128, "12345", false));
        ImageFrame inverted = device.show(picture(QR_CODE, "dark", true));
        ShadowLooper.idleMainLooper();
        Map event = (Map) events.sent.get(0);
        Map image = (Map) event.get("image");
        // Without the transform the inverted code yields no event, so three frames give two
        // events; the image carries one byte per pixel, 240 * 120 = 28800.
        assertEquals(List.of("barcode", found("hello", QR_CODE), 240.0, 120.0, 240 * 120),
                List.of(event.get("name"), event.get("data"), image.get("width"), image.get("height"), ((byte[]) image.get("bytes")).length));
        assertEquals(found("12345", CODE_128), ((Map) events.sent.get(1)).get("data"));
        assertEquals(2, events.sent.size());
        assertTrue(qr.proxy.closed && code128.proxy.closed && inverted.proxy.closed);
    }

    @Test
    public void normalSpeedSkipsFramesUntilTheTimeoutEnds() throws Exception {
        start(0, false);
        Bitmap qr = picture(QR_CODE, "hello", false);
        device.show(qr);
        // At speed 0, a frame arriving within the 500 ms timeout is closed at once without
        // scanning.
        assertTrue(device.show(qr).proxy.closed);
        // Advancing the clock 500 ms ends the timeout, so the next frame is scanned and there are
        // two events.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        device.show(qr);
        ShadowLooper.idleMainLooper();
        assertEquals(2, events.sent.size());
    }

    @Test
    public void transformedFramesReadInvertedCodesAndEveryFailureReleases() throws Exception {
        CameraInstance camera = start(1, true);
        device.show(picture(QR_CODE, "dark", true));
        ImageFrame empty = new ImageFrame(new CapturedImage(new PictureImage(new byte[0], 0, 0), () -> 0));
        // A zero-size frame goes straight to the analyzer and is expected to report error: width
        // must be > 0.
        device.analyzer.analyze(empty);
        camera.transformBitmap = false;
        // Closing the scanner with the transform off makes the next frame report that the scanner
        // is closed.
        camera.scanner.close();
        ImageFrame failed = device.show(picture(QR_CODE, "hello", false));
        TaskImpl pending = new TaskImpl();
        // This scanner's task stays pending until the test cancels it.
        camera.scanner = new BarcodeScanner(null) {
            public PendingTask process(InputImage input) {
                return pending;
            }
        };
        ImageFrame canceled = device.show(picture(QR_CODE, "hello", false));
        pending.cancel();
        camera.scanner = null;
        ImageFrame unscanned = device.show(picture(QR_CODE, "hello", false));
        ShadowLooper.idleMainLooper();
        assertEquals(found("dark", QR_CODE), ((Map) events.sent.get(0)).get("data"));
        // Only events 1 and 2, the two failures, are checked, in this order.
        assertEquals(List.of("error: width must be > 0", "error: BarcodeScanner is closed"), events.sent.subList(1, 3));
        assertTrue(empty.proxy.closed && failed.proxy.closed && canceled.proxy.closed && unscanned.proxy.closed);
    }

    @Test
    public void torchAndZoomChangesAreSentAsStateEvents() {
        CameraInstance camera = start(1, false);
        device.setTorch(1);
        // setZoom must return true, and each change becomes one state event: torch first, then
        // zoom as 2.5.
        assertTrue(camera.scanner.zoomCallback.setZoom(2.5f));
        assertEquals(List.of(Map.of("name", "torchState", "data", 1), Map.of("name", "zoomScaleState", "data", 2.5)), events.sent);
    }

    @Test
    public void withoutACameraStartFailsAndZoomIsRefused() {
        ManagedCamera.available.clear();
        // With no camera, the start reply is error: followed by the exception's class name, and
        // zoom later returns false.
        assertEquals(List.of("error: app.channel.NoCameraException"), call("start", Map.of("speed", 1, "timeoutMs", 0, "transform", false)));
        assertFalse(activity.scanner.camera.scanner.zoomCallback.setZoom(2f));
    }

    @Test
    public void stillPicturesAreAnsweredWithTheirBarcodes() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(QR_CODE, "still", false).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertEquals(List.of(found("still", QR_CODE)), call("analyzeImage", png.toByteArray()));
        // Tag 0 handed a plain string is expected to add error: unreadable as the second
        // analyzeResult entry.
        new ResultDispatcher(activity.scanner, 0).invoke("unreadable");
        ShadowLooper.idleMainLooper();
        assertEquals("error: unreadable", activity.scanner.analyzeResult.sent.get(1));
        BarcodeScanner scanner = new BarcodeScanner(null);
        // Tag 7 on a scanner closes it on completion. On a MessageCallback it forwards failure
        // text: the exception's message when there is one, otherwise its toString.
        new MultiplexCallback(7, scanner).onComplete(null);
        ArrayList<String> sent = new ArrayList<>();
        MultiplexCallback failure = new MultiplexCallback(7, (callbacks.MessageCallback) sent::add);
        failure.onFailure(new Exception("boom"));
        failure.onFailure(new IllegalStateException());
        assertTrue(scanner.closed);
        assertEquals(List.of("boom", "java.lang.IllegalStateException"), sent);
    }
}
