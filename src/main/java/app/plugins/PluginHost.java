/*
 * Wraps a ResultHandler as an event sink: postEvent passes each map to its success method.
 */
package app.plugins;

import app.handlers.ResultHandler;

import java.util.Map;

public final class PluginHost {
    public final ResultHandler sink;

    public PluginHost(ResultHandler sink) {
        this.sink = sink;
    }

    public final void postEvent(Map event) {
        sink.success(event);
    }
}
