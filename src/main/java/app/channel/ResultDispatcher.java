package app.channel;

import app.plugins.PluginHost;
import app.tasks.MainThreadTask;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Unit;

public final class ResultDispatcher implements u6.l_2 {

	// Selects which kind of value this callback forwards.
	public final int caseIndex;
	public final ChannelOwner channelOwner;

	public ResultDispatcher(ChannelOwner channelOwner, int caseIndex)
	{
		this.caseIndex = caseIndex;
		this.channelOwner = channelOwner;
	}

	@Override
	public final Object g(Object value)
	{
		switch (caseIndex) {
			case 0: {
				String text = (String) value;
				// getClass() throws NullPointerException on null, so a null value fails here,
				// before anything is posted.
				text.getClass();
				// Main-thread work runs after g has already returned Unit to the caller.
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
				PluginHost host = channelOwner.pluginHost;
				new Handler(Looper.getMainLooper()).post(new MainThreadTask(8, host, text));
				return Unit.INSTANCE;
			}
			case 3: {
				Integer state = (Integer) value;
				state.getClass();
				PluginHost host = channelOwner.pluginHost;
				g6.f_2[] fields = new g6.f_2[2];
				fields[0] = new g6.f_2("name", "torchState");
				fields[1] = new g6.f_2("data", state);
				// Unlike cases 0 to 2, this posts on the calling thread without switching to the
				// main looper.
				host.postEvent(h6.v_2.c(fields));
				return Unit.INSTANCE;
			}
			// Every index other than 0 to 3 lands here, so the value must be a Double or the cast
			// throws.
			default: {
				Double zoom = (Double) value;
				zoom.getClass();
				PluginHost host = channelOwner.pluginHost;
				g6.f_2[] fields = new g6.f_2[2];
				fields[0] = new g6.f_2("name", "zoomScaleState");
				fields[1] = new g6.f_2("data", zoom);
				host.postEvent(h6.v_2.c(fields));
				return Unit.INSTANCE;
			}
		}
	}
}
