/*
 * Per-start scanner state: the event sink and result dispatcher tied to the owning channel, the
 * detection options copied from start, the scanner and the camera binding. Its static release is
 * shared by the success and failure handlers of a frame.
 */
package app.channel;

import android.graphics.Bitmap;

import binding.CameraBinding;

import camera.ImageFrame;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import functions.ImageConverter;

import java.util.concurrent.atomic.AtomicBoolean;

import options.DetectionSpeed;

import refs.ValueHolder;

public final class CameraInstance {

	public final BarcodeEventSink eventSink;
	public final ResultDispatcher resultDispatcher;
	/**
	 * Turns a media Image and a rotation into an ML Kit InputImage.
	 */
	public final ImageConverter imageConverter = InputImage::fromMediaImage;
	public DetectionSpeed detectionSpeed;
	public long detectionTimeoutMs;
	public boolean transformBitmap;
	/**
	 * TaggedRunnable.run resets this to false.
	 */
	public boolean throttled;
	public BarcodeScanner scanner;
	public CameraBinding binding;

	public CameraInstance(ChannelOwner owner) {
		this.eventSink = new BarcodeEventSink(owner);
		this.resultDispatcher = new ResultDispatcher(owner, 2);
	}

	// Frees the frame and the held bitmap, once whichever path calls first.
	public static void release(AtomicBoolean released, ValueHolder bitmapHolder, ImageFrame frame) {
		if (released.compareAndSet(false, true)) {
			frame.close();
			Bitmap bitmap = (Bitmap) bitmapHolder.value;
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
	}
}
