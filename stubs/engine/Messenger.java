package engine;

import app.handlers.ResultHandler;

import java.util.HashMap;

// Flutter engine stand-in: routes a method call on a named channel to the handler the app registered,
// and keeps each event channel's sink so a run can read what the app sent.
public final class Messenger {
    public final HashMap<String, MethodHandler> handlers = new HashMap<>();
    public final HashMap<String, ResultHandler> sinks = new HashMap<>();

    public void setHandler(String channel, MethodHandler handler) {
        handlers.put(channel, handler);
    }

    public ResultHandler sink(String channel) {
        return sinks.computeIfAbsent(channel, name -> new ResultHandler());
    }

    // Plays the Dart side: the reply end of the call, or null when no handler takes the channel.
    public ResultHandler call(String channel, String method, Object arguments) {
        MethodHandler handler = handlers.get(channel);
        if (handler == null) {
            return null;
        }
        ResultHandler reply = new ResultHandler();
        handler.onMethodCall(method, arguments, reply);
        return reply;
    }
}
