/*
 * Handles method calls from the scanner channel. start builds a fresh CameraInstance from the
 * options map, makes it current, binds the first listed camera and passes that camera's width and
 * height as ResultData to the reply. analyzeImage decodes encoded image bytes, runs a one-off
 * scanner on them and registers its listeners on the main-thread executor. Any other method name
 * is answered with a notImplemented error.
 */
package app.channel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.dispatch.MultiplexCallback;
import app.handlers.ResultHandler;
import app.model.ResultData;
import app.plugins.PluginHost;

import binding.CameraBinding;

import callbacks.MessageCallback;

import cameraimpl.ManagedCamera;
import cameraimpl.ZoomControlImpl;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import engine.MethodHandler;

import executors.MainThreadExecutor;

import java.util.List;
import java.util.Map;

import options.DetectionSpeed;

import tasks.MainExecutors;
import tasks.TaskImpl;

public final class ChannelOwner extends CameraHost implements MethodHandler {

	public final PluginHost pluginHost;
	public ResultHandler analyzeResult;

	public ChannelOwner(PluginHost pluginHost) {
		this.pluginHost = pluginHost;
	}

	@Override
	public void onMethodCall(String method, Object arguments, ResultHandler result) {
		switch (method) {
			case "start": {
				start((Map) arguments, result);
				break;
			}
			case "analyzeImage": {
				analyzeImage((byte[]) arguments, result);
				break;
			}
			default: {
				result.error("notImplemented", method, null);
			}
		}
	}

	// options: speed (a DetectionSpeed index), timeoutMs, transform.
	private void start(Map options, ResultHandler result) {
		CameraInstance instance = new CameraInstance(this);
		// speed indexes DetectionSpeed.values(), so an index out of range throws
		// ArrayIndexOutOfBoundsException and a missing key throws NullPointerException on
		// unboxing.
		instance.detectionSpeed = DetectionSpeed.values()[(Integer) options.get("speed")];
		instance.detectionTimeoutMs = ((Number) options.get("timeoutMs")).longValue();
		instance.transformBitmap = (Boolean) options.get("transform");
		instance.scanner = new BarcodeScanner(new MultiplexCallback(6, this));
		// The instance becomes current before the camera check, so it stays current even when
		// start then reports NoCameraException.
		camera = instance;
		if (ManagedCamera.available.isEmpty()) {
			new EventDispatcher(result, 1).invoke(new NoCameraException());
			return;
		}
		ManagedCamera device = ManagedCamera.available.get(0);
		device.bind(new MultiplexCallback(5, instance), new ResultDispatcher(this, 3));
		instance.binding = new CameraBinding(new ZoomControlImpl(new ResultDispatcher(this, 4)));
		new EventDispatcher(result, 0).invoke(new ResultData(device.width, device.height));
	}

	// The picture comes as encoded image bytes; the reply is the list of barcodes found.
	private void analyzeImage(byte[] picture, ResultHandler result) {
		// The handler is kept in a field because the listeners reply later. A new call replaces
		// the handler of any earlier request that is still pending.
		analyzeResult = result;
		Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
		BarcodeScanner scanner = new BarcodeScanner(null);
		TaskImpl task = (TaskImpl) scanner.process(InputImage.fromBitmap(bitmap, 0));
		MainThreadExecutor executor = MainExecutors.MAIN_THREAD;
		ResultDispatcher found = new ResultDispatcher(this, 1);
		task.addSuccessListener(executor, new MultiplexCallback(7, (app.channel.ResultHandler) barcodes -> found.invoke(BarcodeSuccessHandler.map((List) barcodes))));
		task.addFailureListener(executor, new MultiplexCallback(7, (MessageCallback) new ResultDispatcher(this, 0)::invoke));
		task.addCompleteListener(executor, new MultiplexCallback(7, scanner));
	}
}
