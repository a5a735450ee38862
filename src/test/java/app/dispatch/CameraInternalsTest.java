/*
 * Unit tests for camera internals and glue code, mostly driven through MultiplexCallback, whose
 * first argument selects what it does with the wrapped object. The tags used are 1 with
 * ZslControl, 12 with ImageReaderQueue, 10 with CameraRuntime, 15 with jobs, 3 with futures, and 0
 * with views and key events.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.inputmethod.InputContentInfo;
import camera.*;
import cameraimpl.*;
import camerapipe.ZslControl;
import futures.ObservableFuture;
import input.InputContentWrapper;
import inputcontent.InputContentSource;
import java.util.*;
import java.util.concurrent.CancellationException;
import jobs.ObservableJob;
import lazy.LazyImpl;
import metadata.CaptureImageInfo;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import util.DirectExecutors;
import util.FutureAdapter;

@RunWith(RobolectricTestRunner.class)
public class CameraInternalsTest {
    /**
     * A capture with AeState CONVERGED, the given AfState and AwbState, no image and rotation 0.
     */
    static CapturedImage image(AfState af, AwbState awb) {
        return new CapturedImage(null, new CaptureImageInfo(new CaptureResultInfo(af, AeState.CONVERGED, awb), 0));
    }

    @Test
    public void zslKeepsTheThreeNewestSettledFrames() {
        ZslControl control = new ZslControl();
        control.imageBuffer.discardListener = "closes";
        ImageSource source = new ImageSource();
        List<CapturedImage> images = List.of(image(AfState.LOCKED_FOCUSED, AwbState.CONVERGED), image(AfState.PASSIVE_FOCUSED, AwbState.CONVERGED),
                image(AfState.LOCKED_FOCUSED, AwbState.CONVERGED), image(AfState.LOCKED_FOCUSED, AwbState.CONVERGED),
                image(AfState.INACTIVE, AwbState.CONVERGED), image(AfState.LOCKED_FOCUSED, AwbState.SEARCHING), new CapturedImage(null, () -> 0));
        MultiplexCallback callback = new MultiplexCallback(1, control);
        for (CapturedImage image : images) {
            source.images.add(image);
            callback.onImageAvailable(source);
        }
        // One more call on the emptied source, then one on a closed source, which is expected to
        // log a failure under CXCP.
        callback.onImageAvailable(source);
        source.closed = true;
        callback.onImageAvailable(source);
        // Newest first, 3, 2 and 1 stay. Image 0 is pushed out as the oldest of four settled
        // frames, and 4, 5 and 6 are closed as unsettled.
        assertEquals(List.of(images.get(3), images.get(2), images.get(1)), new ArrayList<>(control.imageBuffer.queue));
        for (int closed : new int[]{0, 4, 5, 6}) {
            assertTrue(images.get(closed).closed);
        }
        assertEquals("Failed to acquire latest image", ShadowLog.getLogsForTag("CXCP").get(0).msg);
        ImageReaderQueue queue = new ImageReaderQueue();
        source.closed = false;
        source.images.add(images.get(0));
        new MultiplexCallback(12, queue).onImageAvailable(source);
        // Tag 12 queues the image and leaves pendingCount at 0.
        assertEquals(List.of(0, images.get(0)), List.of(queue.pendingCount, queue.images.peek()));
    }

    @Test
    public void shutdownReleasesEveryCameraBeforeCompleting() {
        CameraRegistry registry = new CameraRegistry();
        ManagedCamera first = new ManagedCamera(1, 1), second = new ManagedCamera(1, 1);
        registry.cameras.put("0", first);
        registry.cameras.put("1", second);
        // Rotation is set to 90 first, so the later -1 shows that shutdown reset it.
        LazyImpl rotation = new LazyImpl(() -> new RotationProvider(RuntimeEnvironment.getApplication()));
        ((RotationProvider) rotation.getValue()).rotation = 90;
        Surface surface = new Surface(new SurfaceTexture(0));
        // The direct executor runs the shutdown steps on this thread, so no looper idling is
        // needed.
        CameraRuntime runtime = new CameraRuntime(surface, rotation, registry, DirectExecutors.direct());
        ObservableFuture shutdown = FutureAdapter.getFuture(new MultiplexCallback(10, runtime));
        ObservableFuture deinit = registry.deinitFuture;
        ObservableFuture again = FutureAdapter.getFuture(new MultiplexCallback(10, runtime));
        // A second shutdown while the first is still running reuses the same deinit future.
        assertSame(deinit, registry.deinitFuture);
        assertFalse(surface.isValid());
        assertEquals(-1, ((RotationProvider) rotation.getValue()).rotation);
        first.released.complete(null);
        // Shutdown stays pending until every camera reports its release.
        assertFalse(shutdown.isDone());
        second.released.complete(null);
        assertTrue(shutdown.isDone() && again.isDone() && registry.deinitFuture == null);
        // Once deinitFuture is cleared, a new shutdown completes at once.
        assertTrue(FutureAdapter.getFuture(new MultiplexCallback(10, runtime)).isDone());
    }

    @Test
    public void jobsAndFuturesPassTheirOutcomeOn() throws Exception {
        ObservableJob done = new ObservableJob(), failed = new ObservableJob(), canceled = new ObservableJob();
        ObservableFuture value = FutureAdapter.getFuture(new MultiplexCallback(15, done));
        ObservableFuture failure = FutureAdapter.getFuture(new MultiplexCallback(15, failed));
        ObservableFuture cancel = FutureAdapter.getFuture(new MultiplexCallback(15, canceled));
        done.complete("value", null);
        failed.complete(null, new IllegalStateException());
        // The jobs complete only after their futures exist, so each outcome has to be passed on
        // later.
        canceled.complete(null, new CancellationException());
        assertEquals("value", value.get());
        // A plain throwable fails the future, while a CancellationException cancels it.
        assertTrue(failure.isCompletedExceptionally() && !failure.isCancelled() && cancel.isCancelled());
        ObservableFuture source = new ObservableFuture();
        ObservableFuture passed = FutureAdapter.getFuture(new MultiplexCallback(3, source));
        // Cancelling one future made from the source must not stop another one from receiving the
        // result.
        FutureAdapter.getFuture(new MultiplexCallback(3, source)).cancel(false);
        source.complete("result");
        assertEquals("result", passed.get());
    }

    @Test
    public void keyboardContentReachesTheView() {
        widget.EditTextView view = new widget.EditTextView(RuntimeEnvironment.getApplication());
        ContentInfo[] received = new ContentInfo[1];
        view.setOnReceiveContentListener(new String[]{"image/*"}, (target, payload) -> {
            received[0] = payload;
            return null;
        });
        Uri gif = Uri.parse("content://app/a.gif"), link = Uri.parse("https://app/a");
        InputContentInfo info = new InputContentInfo(gif, new ClipDescription("gif", new String[]{"image/gif"}), link);
        Bundle extras = new Bundle();
        MultiplexCallback callback = new MultiplexCallback(0, view);
        // Flag 1 is the input-method flag that grants read permission on the content URI.
        assertTrue(callback.commitContent(new InputContentWrapper(new InputContentSource(info)), 1, extras));
        // The view is expected to receive the gif URI as its clip item, the link URI, the original
        // InputContentInfo in its extras, and source 2, the input-method source.
        assertEquals(List.of(gif, link, info, 2), List.of(received[0].getClip().getItemAt(0).getUri(), received[0].getLinkUri(),
                (Object) received[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"), received[0].getSource()));
        // The caller's extras bundle stays empty, so the content info travels in a separate
        // bundle.
        assertTrue(extras.isEmpty());
        // When requesting permission throws SecurityException, commitContent returns false.
        assertFalse(callback.commitContent(new InputContentWrapper(new InputContentSource(info) {
            public void requestPermission() {
                throw new SecurityException();
            }
        }), 1, null));
    }

    @Test
    public void keyRepliesAndSystemUiChangesReachTheOtherSide() throws Exception {
        ArrayList<Boolean> answers = new ArrayList<>();
        MultiplexCallback callback = new MultiplexCallback(0, new MultiplexCallback(0, (app.channel.KeyEventResponder) answers::add));
        callback.onKeyEventHandled(new JSONObject("{\"handled\":true}"));
        callback.onKeyEventHandled(null);
        callback.onKeyEventHandled(new JSONObject("{}"));
        // handled true gives true, while a null reply and a reply without handled give false; the
        // first KeyEventChannel log entry reports a JSON unpack failure.
        assertEquals(List.of(true, false, false), answers);
        assertTrue(ShadowLog.getLogsForTag("KeyEventChannel").get(0).msg.startsWith("Unable to unpack JSON message"));
        o3.f_2 channel = new o3.f_2();
        io.flutter.plugin.platform.c_2 plugin = new io.flutter.plugin.platform.c_2(new o3.e_2(channel));
        new util.concurrent.TaskRunnable(plugin, 2, 1).run();
        new util.concurrent.TaskRunnable(plugin, 6, 1).run();
        // Running TaskRunnable with 2 and then 6 is expected to send systemUIChange with true,
        // then with false.
        assertEquals(List.of(List.of("SystemChrome.systemUIChange", List.of(true)), List.of("SystemChrome.systemUIChange", List.of(false))), channel.V.invoked);
    }
}
