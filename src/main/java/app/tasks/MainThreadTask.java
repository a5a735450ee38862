/*
 * Runnable that performs one reply chosen by type. It can send an error on a plugin sink, a
 * success or an error on the channel's pending analyzeResult, or a width and height map to a
 * result handler.
 */
package app.tasks;

import app.channel.ChannelOwner;
import app.handlers.ResultHandler;
import app.model.ResultData;
import app.plugins.PluginHost;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MainThreadTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MainThreadTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            case 8: {
                ((PluginHost) first).sink.error("error", (String) second, null);
                break;
            }
            case 10: {
                ((ChannelOwner) first).analyzeResult.success(second);
                break;
            }
            case 11: {
                ((ChannelOwner) first).analyzeResult.error("error", (String) second, null);
                break;
            }
            case 12: {
                ResultData data = (ResultData) second;
                ((ResultHandler) first).success(MapsKt.mapOf(new Pair[]{new Pair("width", data.width), new Pair("height", data.height)}));
                break;
            }
            // Any other type treats first as the error object and second as the handler, so the
            // fields are in the reverse roles from case 12.
            default: {
                ((ResultHandler) second).error("error", first.toString(), null);
            }
        }
    }
}
