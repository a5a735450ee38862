/*
 * Success path of a barcode scan on one camera frame. When the list is non-empty it copies the
 * first image plane and sends the barcodes, those bytes and the image size to the camera's event
 * sink. In every case it then releases the frame through the released flag it shares with the
 * failure path.
 */
package app.channel;

import android.media.Image;

import camera.ImageFrame;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import refs.ValueHolder;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BarcodeSuccessHandler {

	public final CameraInstance camera;
	public final ImageFrame frame;
	public final InputImage inputImage;
	public final AtomicBoolean released;
	public final ValueHolder bitmapHolder;

	public BarcodeSuccessHandler(CameraInstance camera, ImageFrame frame, InputImage inputImage, AtomicBoolean released, ValueHolder bitmapHolder) {
		this.camera = camera;
		this.frame = frame;
		this.inputImage = inputImage;
		this.released = released;
		this.bitmapHolder = bitmapHolder;
	}

	public final void handle(Object result) {
		List barcodes = (List) result;
		if (!barcodes.isEmpty()) {
			Image image = frame.proxy.getImage();
			// duplicate() gives a separate position, so reading all remaining bytes leaves the
			// plane buffer's own position unchanged.
			ByteBuffer buffer = image.getPlanes()[0].getBuffer().duplicate();
			byte[] bytes = new byte[buffer.remaining()];
			buffer.get(bytes);
			camera.eventSink.sendBarcode(map(barcodes), bytes, image.getWidth(), image.getHeight());
		}
		CameraInstance.release(released, bitmapHolder, frame);
	}

	/**
	 * Builds one rawValue/format map per Barcode, in input order, and is reused by analyzeImage.
	 */
	public static ArrayList map(List barcodes) {
		ArrayList list = new ArrayList();
		for (Object item : barcodes) {
			Barcode barcode = (Barcode) item;
			list.add(MapsKt.mapOf(new Pair[]{new Pair("rawValue", barcode.getRawValue()), new Pair("format", barcode.getFormat())}));
		}
		return list;
	}
}
