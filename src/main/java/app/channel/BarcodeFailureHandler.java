/*
 * Failure path of a barcode scan on one camera frame. It releases the frame and bitmap through the
 * released flag it shares with the success path, then sends the exception text to the camera's
 * result dispatcher.
 */
package app.channel;

import camera.ImageFrame;

import java.util.concurrent.atomic.AtomicBoolean;

import refs.ValueHolder;

import tasks.FailureListener;

public final class BarcodeFailureHandler implements FailureListener {

	public final CameraInstance camera;
	public final AtomicBoolean released;
	public final ValueHolder bitmapHolder;
	public final ImageFrame frame;

	public BarcodeFailureHandler(CameraInstance camera, AtomicBoolean released, ValueHolder bitmapHolder, ImageFrame frame) {
		this.camera = camera;
		this.released = released;
		this.bitmapHolder = bitmapHolder;
		this.frame = frame;
	}

	@Override
	public void onFailure(Exception exception) {
		CameraInstance.release(released, bitmapHolder, frame);
		String message = exception.getLocalizedMessage();
		// Falls back to toString when the exception has no localized message.
		camera.resultDispatcher.invoke(message == null ? exception.toString() : message);
	}
}
