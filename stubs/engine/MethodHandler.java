package engine;

import app.handlers.ResultHandler;

// Flutter engine stand-in: the app's handler of calls on one channel.
public interface MethodHandler {
    void onMethodCall(String method, Object arguments, ResultHandler result);
}
