/*
 * Callback that forwards a value in one of five ways, chosen by the case index given at
 * construction. Cases 0 to 2 post a task to the main looper. Cases 3 and 4 build a name/data event
 * map and post it to the plugin host directly, on the calling thread. Every case returns Unit.
 */
package app.channel;

import app.plugins.PluginHost;
import app.tasks.MainThreadTask;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ResultDispatcher implements Function1 {

	// Selects which kind of value this callback forwards.
	public final int caseIndex;
	public final ChannelOwner channelOwner;

	public ResultDispatcher(ChannelOwner channelOwner, int caseIndex)
	{
		this.caseIndex = caseIndex;
		this.channelOwner = channelOwner;
	}

	@Override
	public final Object invoke(Object value)
	{
		switch (caseIndex) {
			case 0: {
				String text = (String) value;
				// Each case calls getClass() so a null value fails with NullPointerException
				// before anything is posted.
				text.getClass();
				new Handler(Looper.getMainLooper()).post(new MainThreadTask(11, channelOwner, text));
				return Unit.INSTANCE;
			}
			case 1: {
				List items = (List) value;
				items.getClass();
				new Handler(Looper.getMainLooper()).post(new MainThreadTask(10, channelOwner, items));
				return Unit.INSTANCE;
			}
			case 2: {
				String text = (String) value;
				text.getClass();
				// Unlike cases 0 and 1, this task receives the owner's plugin host rather than the
				// owner itself.
				PluginHost host = channelOwner.pluginHost;
				new Handler(Looper.getMainLooper()).post(new MainThreadTask(8, host, text));
				return Unit.INSTANCE;
			}
			case 3: {
				Integer state = (Integer) value;
				state.getClass();
				PluginHost host = channelOwner.pluginHost;
				Pair[] fields = new Pair[2];
				fields[0] = new Pair("name", "torchState");
				fields[1] = new Pair("data", state);
				// Sends {name: torchState, data: state} without switching to the main thread.
				host.postEvent(MapsKt.mapOf(fields));
				return Unit.INSTANCE;
			}
			// Any index outside 0 to 3 lands here and expects a Double. Another type fails at the
			// cast with ClassCastException.
			default: {
				Double zoom = (Double) value;
				zoom.getClass();
				PluginHost host = channelOwner.pluginHost;
				Pair[] fields = new Pair[2];
				// The zoom value is sent unchanged as data, for example 2.0 gives {name:
				// zoomScaleState, data: 2.0}.
				fields[0] = new Pair("name", "zoomScaleState");
				fields[1] = new Pair("data", zoom);
				host.postEvent(MapsKt.mapOf(fields));
				return Unit.INSTANCE;
			}
		}
	}
}
