/*
 * Sends each back event to the current handler in its HandlerStack, or to the fallback when there
 * is none. Inputs such as OnBackInvokedInput attach to it and call onBack.
 */
package app.plugins;

import app.dispatch.MultiplexCallback;
import app.dispatch.OSBackHandler;

import backhandling.BackHandlerBase;
import backhandling.HandlerStack;
import backhandling.OnBackInvokedInput;

import java.util.LinkedHashSet;

public final class BackCallbackRegistry {
    public final MultiplexCallback fallback;
    public final LinkedHashSet registeredHandlers = new LinkedHashSet();
    public final HandlerStack handlerStack = new HandlerStack();
    public BackHandlerBase holder;

    public BackCallbackRegistry(MultiplexCallback fallback) {
        this.fallback = fallback;
    }

    public final void attach(BackHandlerBase holder) {
        this.holder = holder;
    }

    public final void addInput(OnBackInvokedInput input, int priority) {
        input.attach(this);
    }

    public final void onBack() {
        // current is only as fresh as the last refresh, which OSBackHandler triggers when it is
        // enabled, disabled or closed.
        OSBackHandler handler = (OSBackHandler) handlerStack.current;
        if (handler != null) {
            handler.callback.handleOnBackPressed();
        } else {
            fallback.onBackFallback();
        }
    }
}
