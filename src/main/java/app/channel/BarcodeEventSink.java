/*
 * Packs a barcode scan result and its captured image into a nested map, then posts it as one event
 * through the owner's plugin host. The event has a fixed name, the barcode list as data, and an
 * image sub-map.
 */
package app.channel;

import app.plugins.PluginHost;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Function;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BarcodeEventSink implements Function {

	public final ChannelOwner host;

	public BarcodeEventSink(ChannelOwner host) {
		this.host = host;
	}

	/**
	 * imageBytes must be a byte array or the cast throws ClassCastException. A null width or
	 * height throws NullPointerException when unboxed.
	 */
	public final void sendBarcode(ArrayList barcodes, Object imageBytes, Integer width, Integer height) {
		byte[] bytes = (byte[]) imageBytes;

		PluginHost pluginHost = host.pluginHost;

		Pair namePair = new Pair("name", "barcode");
		Pair dataPair = new Pair("data", barcodes);

		Pair[] imageFields = new Pair[3];
		imageFields[0] = new Pair("bytes", bytes);
		// Dimensions are sent as doubles, so a width of 640 arrives as 640.0.
		Double w = (double) width.intValue();
		imageFields[1] = new Pair("width", w);
		Double h = (double) height.intValue();
		imageFields[2] = new Pair("height", h);

		Map imageMap = MapsKt.mapOf(imageFields);

		// Resulting event: {name: barcode, data: barcodes as given, image: {bytes, width,
		// height}}.
		Pair[] outer = new Pair[3];
		outer[0] = namePair;
		outer[1] = dataPair;
		outer[2] = new Pair("image", imageMap);

		pluginHost.postEvent(MapsKt.mapOf(outer));
	}
}
