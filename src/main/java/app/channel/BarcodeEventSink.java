package app.channel;

import app.plugins.PluginHost;

import java.util.ArrayList;
import java.util.Map;

public final class BarcodeEventSink implements g6.a_2 {

	public final ChannelOwner host;

	public BarcodeEventSink(ChannelOwner host) {
		this.host = host;
	}

	public final void sendBarcode(ArrayList barcodes, Object imageBytes, Integer width, Integer height) {
		// The cast throws ClassCastException unless imageBytes is a byte[] or null.
		byte[] bytes = (byte[]) imageBytes;

		PluginHost pluginHost = host.pluginHost;

		g6.f_2 namePair = new g6.f_2("name", "barcode");
		g6.f_2 dataPair = new g6.f_2("data", barcodes);

		g6.f_2[] imageFields = new g6.f_2[3];
		imageFields[0] = new g6.f_2("bytes", bytes);
		// A null width or height throws NullPointerException on unboxing. Otherwise it goes out as
		// a double, so 640 becomes 640.0.
		Double w = (double) width.intValue();
		imageFields[1] = new g6.f_2("width", w);
		Double h = (double) height.intValue();
		imageFields[2] = new g6.f_2("height", h);

		Map imageMap = h6.v_2.c(imageFields);

		g6.f_2[] outer = new g6.f_2[3];
		outer[0] = namePair;
		outer[1] = dataPair;
		outer[2] = new g6.f_2("image", imageMap);

		pluginHost.postEvent(h6.v_2.c(outer));
	}
}
