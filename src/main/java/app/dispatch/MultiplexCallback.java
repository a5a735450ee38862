/*
 * Acts as many kinds of callback from one class. Each method casts target to the type that
 * callback needs, and tag picks the branch in accept, onImageAvailable, analyze and cleanup.
 * Camera paths queue frames, keep only settled frames in a buffer of at most three, and hand
 * frames to a barcode scanner whose outcome comes back through new MultiplexCallback and handler
 * objects on the main-thread executor. Other methods commit IME content to a text view, unpack a
 * key-event reply, tear down camera resources during shutdown, set zoom, and run the back
 * fallback. A tag and target that do not match fail with ClassCastException at the first cast.
 */
package app.dispatch;

import app.plugins.TaggedFunction;
import app.plugins.TaggedRunnable;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;
import android.util.Log;

import app.channel.BarcodeFailureHandler;
import app.channel.BarcodeSuccessHandler;
import app.channel.CameraHost;
import app.channel.CameraInstance;
import app.channel.KeyEventResponder;
import app.channel.NoCameraException;
import app.channel.ResultDispatcher;
import app.channel.ResultHandler;

import binding.CameraBinding;
import binding.VoidFunction;

import buffer.ImageRingBuffer;

import callbacks.MessageCallback;

import camera.CameraRuntime;
import camera.CapturedImage;
import camera.FrameInfo;
import camera.ImageFrame;
import camera.ImageReaderQueue;
import camera.RotationProvider;

import cameraimpl.AeState;
import cameraimpl.AfState;
import cameraimpl.AwbState;
import cameraimpl.CameraRegistry;
import cameraimpl.CaptureResultInfo;
import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageSource;
import cameraimpl.ManagedCamera;
import cameraimpl.ZoomControl;
import cameraimpl.ZoomControlImpl;

import camerapipe.ZslControl;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import completer.Completer;
import completer.FutureResolver;

import contentinfo.ContentInfoBuilder;
import contentinfo.LegacyContentInfoBuilder;
import contentinfo.ViewContentCompat;

import executors.MainThreadExecutor;

import functions.ValueFunction;

import futureops.AsyncTransform;
import futureops.FuturePropagation;
import futureops.ImmediateFuture;

import futures.ObservableFuture;

import input.InputContentWrapper;

import inputcontent.InputContentSource;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.ObservableJob;

import messaging.ReplyHandler;

import metadata.CaptureImageInfo;

import options.DetectionSpeed;

import org.json.JSONException;
import org.json.JSONObject;

import refs.ValueHolder;

import runnables.PairRunnable;

import tasks.ClipContentBuilder;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.MainExecutors;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskImpl;

import util.BitmapTransforms;
import util.DirectExecutors;
import util.FutureAdapter;
import util.ImageBitmaps;
import util.Logging;

import widget.EditTextView;

/**
 * Single callback class whose behaviour is selected by {@link #tag}; {@link #target} is the object the
 * selected behaviour works on.
 */
public final class MultiplexCallback implements AsyncTransform, ValueFunction, SuccessListener, FailureListener,
        CompleteListener, ZoomSuggestionOptions.ZoomCallback, FutureResolver, ImageAvailableListener, ReplyHandler {
    public final Object target;
    public final int tag;

    /**
     * No check is made here that target suits tag; a mismatch only shows when a method casts it.
     */
    public MultiplexCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        // Tag 4 wraps the BarcodeSuccessHandler built in analyze; any other tag treats target as a
        // ResultHandler.
        if (this.tag == 4) {
            ((BarcodeSuccessHandler) this.target).handle(result);
        } else {
            ((ResultHandler) this.target).handle(result);
        }
    }

    @Override
    public ObservableFuture apply(Object input) {
        // Delegates to the wrapped TaggedFunction, which must return an ObservableFuture or the
        // cast throws.
        return (ObservableFuture) ((TaggedFunction) this.target).invoke(input);
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        // Tag 12 feeds an ImageReaderQueue; every other tag treats target as a ZslControl.
        if (this.tag == 12) {
            ImageReaderQueue queue = (ImageReaderQueue) this.target;
            // The counter is raised under the queue's lock, then processImage runs outside that
            // lock.
            synchronized (queue.lock) {
                queue.pendingCount++;
            }

            queue.processImage(source);
        } else {
            ZslControl control = (ZslControl) this.target;
            try {
                CapturedImage image = source.acquireLatestImage();
                // acquireLatestImage can yield null when no frame is ready; nothing is done then.
                if (image != null) {
                    ImageRingBuffer buffer = control.imageBuffer;
                    FrameInfo info = image.getInfo();
                    Object dropped = null;
                    CaptureResultInfo captureResult;
                    // Only CaptureImageInfo carries a capture result; any other info leaves it
                    // null, and the frame counts as unsettled.
                    if (info instanceof CaptureImageInfo) {
                        captureResult = ((CaptureImageInfo) info).captureResult;
                    } else {
                        captureResult = null;
                    }

                    // Only keep frames whose focus, exposure and white balance have settled.
                    if (captureResult == null
                            || (captureResult.getAfState() != AfState.LOCKED_FOCUSED
                                    && captureResult.getAfState() != AfState.PASSIVE_FOCUSED
                                    || (captureResult.getAeState() != AeState.CONVERGED
                                            || captureResult.getAwbState() != AwbState.CONVERGED))) {
                        // A rejected frame is closed here because nothing else holds it. For
                        // example, AF PASSIVE_FOCUSED with AE CONVERGED but AWB not CONVERGED
                        // lands here.
                        image.close();
                    } else {
                        synchronized (buffer.lock) {
                            // With three frames already held, one is dequeued before the new frame
                            // goes to the front, so this path keeps the queue at three or fewer.
                            if (((ArrayDeque) buffer.queue).size() >= 3) {
                                dropped = buffer.dequeue();
                            }

                            ((ArrayDeque) buffer.queue).addFirst(image);
                        }

                        // The dropped frame is closed outside the lock, and only when a discard
                        // listener is set; otherwise this code does not close it.
                        if (buffer.discardListener != null && dropped != null) {
                            ((CapturedImage) dropped).close();
                        }
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from acquiring is only logged, when error logging is
                // on, and the frame is skipped.
                if (Logging.isErrorEnabled()) {
                    Log.e("CXCP", "Failed to acquire latest image");
                }
            }
        }
    }

    public void analyze(ImageFrame frame) {
        // Any tag other than 5 forwards the frame to the wrapped MultiplexCallback.
        if (this.tag != 5) {
            ((MultiplexCallback) this.target).analyze(frame);
        } else {
            FrameInfo info = frame.imageInfo;
            CameraInstance camera = (CameraInstance) this.target;
            Image image = frame.proxy.getImage();
            // Without an underlying Image there is nothing to scan, so the frame is closed at
            // once.
            if (image == null) {
                frame.close();
            } else {
                DetectionSpeed speed = camera.detectionSpeed;
                ResultDispatcher dispatcher = camera.resultDispatcher;
                DetectionSpeed normal = DetectionSpeed.NORMAL;
                // At NORMAL speed, frames are closed unscanned while throttled is set. The first
                // accepted frame sets it and posts a tag-13 runnable on the main looper after
                // detectionTimeoutMs.
                if (speed == normal && camera.throttled) {
                    frame.close();
                } else {
                    if (speed == normal) {
                        camera.throttled = true;
                        (new Handler(Looper.getMainLooper())).postDelayed(new TaggedRunnable(13, camera), camera.detectionTimeoutMs);
                    }

                    // The same holder and flag go to every release path below, so each path
                    // releases the frame and any transformed bitmap through CameraInstance.release
                    // with shared state.
                    ValueHolder bitmapHolder = new ValueHolder();
                    AtomicBoolean released = new AtomicBoolean(false);
                    InputImage inputImage;
                    try {
                        if (camera.transformBitmap) {
                            Bitmap bitmap = ImageBitmaps.toBitmap(frame);

                            try {
                                // The source bitmap is recycled in finally even if transform
                                // throws; only the transformed bitmap is kept, in bitmapHolder.
                                bitmapHolder.value = BitmapTransforms.transform(bitmap);
                            } finally {
                                bitmap.recycle();
                            }

                            inputImage = InputImage.fromBitmap((Bitmap) bitmapHolder.value, info.getRotationDegrees());
                        } else {
                            inputImage = (InputImage) camera.imageConverter.convert(image, info.getRotationDegrees());
                        }
                    } catch (Exception e) {
                        // A failure while building the InputImage releases everything and reports
                        // the localized message, or toString when that is null; no scan is
                        // started.
                        CameraInstance.release(released, bitmapHolder, frame);
                        String message = e.getLocalizedMessage();
                        dispatcher.invoke(message == null ? e.toString() : message);
                        return;
                    }

                    BarcodeScanner scanner = camera.scanner;
                    // With no scanner the frame is released and no error is reported.
                    if (scanner == null) {
                        CameraInstance.release(released, bitmapHolder, frame);
                    } else {
                        try {
                            PendingTask task = scanner.process(inputImage);
                            BarcodeSuccessHandler successHandler = new BarcodeSuccessHandler(camera, frame, inputImage, released, bitmapHolder);
                            // Tag 4 makes accept route the scan result to successHandler.
                            MultiplexCallback successCallback = new MultiplexCallback(4, successHandler);
                            TaskImpl taskImpl = (TaskImpl) task;
                            MainThreadExecutor executor = MainExecutors.MAIN_THREAD;
                            // Success, failure and cancel listeners all run on the main-thread
                            // executor and share released and bitmapHolder with the release calls
                            // above.
                            taskImpl.addSuccessListener(executor, successCallback);
                            taskImpl.addFailureListener(executor, new BarcodeFailureHandler(camera, released, bitmapHolder, frame));
                            taskImpl.addCanceledListener(executor, () -> CameraInstance.release(released, bitmapHolder, frame));
                        } catch (Exception e) {
                            // If process or listener registration throws, the frame is released
                            // and the message reported as in the conversion failure above.
                            CameraInstance.release(released, bitmapHolder, frame);
                            String message = e.getLocalizedMessage();
                            dispatcher.invoke(message == null ? e.toString() : message);
                        }
                    }
                }
            }
        }

    }

    public boolean commitContent(InputContentWrapper wrapper, int flags, Bundle extras) {
        // Returns true only when performReceiveContent gives back null.
        EditTextView view = (EditTextView) this.target;
        int sdk = Build.VERSION.SDK_INT;
        // From API 25 (N_MR1), when the read-permission flag is set, permission is requested
        // first. If that throws, a warning is logged and false is returned before anything is
        // inserted.
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentSource) wrapper.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable contentInfo = (Parcelable) ((InputContentSource) wrapper.impl).unwrap();
            if (extras == null) {
                extras = new Bundle();
            } else {
                // The caller's Bundle is copied, so adding the content-info parcelable does not
                // change it.
                extras = new Bundle(extras);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        InputContentSource source = (InputContentSource) wrapper.impl;
        ClipData clip = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 (S) and later use ClipContentBuilder. Older versions fill the fields of a
        // LegacyContentInfoBuilder directly, both with SOURCE_INPUT_METHOD as the source.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = new ClipContentBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }

        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(extras);
        return ViewContentCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public void onKeyEventHandled(Object reply) {
        // Target is another MultiplexCallback whose own target is the KeyEventResponder.
        MultiplexCallback owner = (MultiplexCallback) this.target;
        boolean handled = false;
        // A null reply or a JSON parse error both leave handled false, and the responder is still
        // called.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                StringBuilder message = new StringBuilder();
                message.append("Unable to unpack JSON message: ");
                message.append(e);
                Log.e("KeyEventChannel", message.toString());
            }
        }

        ((KeyEventResponder) owner.target).respond(handled);
    }

    @Override
    public Object cleanup(Completer completer) {
        // No case completes the completer directly. Each hands it on or stores it, and returns a
        // label string.
        switch (this.tag) {
            case 10: {
                CameraRuntime runtime = (CameraRuntime) this.target;
                // Order: release resources, stop the rotation provider if it was ever created,
                // start camera deinit, then finish through a tag-15 PairRunnable on
                // runtime.executor once deinitFuture completes.
                runtime.resources.release();
                // The isInitialized check avoids creating the lazy provider only to shut it down.
                if (runtime.rotationProvider.isInitialized()) {
                    RotationProvider provider = (RotationProvider) runtime.rotationProvider.getValue();
                    synchronized (provider.lock) {
                        provider.orientationListener.disable();
                        provider.listeners.clear();
                        provider.rotation = -1;
                    }
                }

                CameraRegistry registry = runtime.cameraRepository;
                ObservableFuture deinitFuture;
                synchronized (registry.lock) {
                    boolean empty = registry.cameras.isEmpty();
                    deinitFuture = registry.deinitFuture;
                    // An empty registry reuses any pending deinitFuture, or else the
                    // already-completed NULL_FUTURE.
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFuture.NULL_FUTURE;
                        }
                    } else {
                        // Only one deinit future is created and kept on the registry; its tag-14
                        // callback stores the completer in deinitCompleter.
                        if (deinitFuture == null) {
                            deinitFuture = FutureAdapter.getFuture(new MultiplexCallback(14, registry));
                            registry.deinitFuture = deinitFuture;
                        }

                        // Cameras move to releasingCameras before each release starts. A tag-24
                        // PairRunnable runs on the direct executor when each release completes.
                        registry.releasingCameras.addAll(registry.cameras.values());
                        for (ManagedCamera managedCamera : (Collection<ManagedCamera>) registry.cameras.values()) {
                            managedCamera.release().addListener(new PairRunnable(24, registry, managedCamera), DirectExecutors.direct());
                        }

                        // After the clear, a second shutdown finds the map empty and reuses the
                        // stored deinitFuture instead of releasing again.
                        registry.cameras.clear();
                    }
                }

                deinitFuture.addListener(new PairRunnable(15, runtime, completer), runtime.executor);
                return "CameraX shutdownInternal";
            }
            case 14: {
                CameraRegistry registry = (CameraRegistry) this.target;
                synchronized (registry.lock) {
                    // The completer is stored under the registry lock, the same lock the shutdown
                    // path holds while reading and creating deinitFuture.
                    registry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            case 15: {
                ((ObservableJob) this.target).invokeOnCompletion(new TaggedFunction(11, completer));
                return "Job.asListenableFuture";
            }
            default: {
                ObservableFuture future = (ObservableFuture) this.target;
                // Default tag: the outcome of the target future is propagated to the completer on
                // the direct executor, with false as the first argument.
                FuturePropagation.propagate(false, future, completer, DirectExecutors.direct());
                return "nonCancellationPropagating[" + future + "]";
            }
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        ((BarcodeScanner) this.target).close();
    }

    @Override
    public void onFailure(Exception exception) {
        MessageCallback callback = (MessageCallback) this.target;
        String localizedMessage = exception.getLocalizedMessage();
        String message = localizedMessage;
        // Falls back to toString, so send never receives null from this path.
        if (localizedMessage == null) {
            message = exception.toString();
        }

        callback.send(message);
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        // Returns false only when the camera has no binding. A missing zoom control still returns
        // true without changing zoom.
        CameraHost host = (CameraHost) this.target;

        try {
            CameraInstance camera = host.camera;
            // Widening to double and narrowing back to float leaves the ratio unchanged.
            double ratio = zoomRatio;
            CameraBinding binding = camera.binding;
            if (binding == null) {
                throw new NoCameraException();
            } else {
                ZoomControl control = binding.getControl();
                if (control != null) {
                    ((ZoomControlImpl) control).setZoomRatio((float) ratio);
                }

                return true;
            }
        } catch (NoCameraException e) {
            return false;
        }
    }

    // Tag 0: no enabled handler took the back event, so the registry's own default runs.
    public void onBackFallback() {
        ((BackHandlerRegistry) this.target).onBackPressed.run();
    }

    @Override
    public Object applyValue(Object input) {
        // Any non-null result of call fails the Void cast, so the wrapped function must return
        // null.
        return (Void) ((VoidFunction) this.target).call(input);
    }
}
