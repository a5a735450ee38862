/*
 * Back handler held in a BackCallbackRegistry that passes back presses on to a BackPressCallback.
 * Each change to enabled makes the registry recompute its current handler. close detaches it from
 * the registry's set and stack, then runs the dispose action.
 */
package app.dispatch;

import app.plugins.BackCallbackRegistry;

import backhandling.BackHandlerBase;

import backpress.BackPressCallback;

public final class OSBackHandler extends BackHandlerBase implements AutoCloseable {
    public final BackPressCallback callback;
    public final DisposeAction onDispose;
    public BackCallbackRegistry registry;

    public OSBackHandler(BackPressCallback callback, DisposeAction onDispose) {
        this.callback = callback;
        this.onDispose = onDispose;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (registry != null) {
            registry.handlerStack.refresh();
        }
    }

    @Override
    public void close() {
        BackCallbackRegistry owner = registry;
        if (owner == null) {
            return;
        }
        // Clearing the registry first makes any later close return early, so the dispose action
        // runs once per registration.
        registry = null;
        owner.registeredHandlers.remove(this);
        owner.handlerStack.stack.remove(this);
        owner.handlerStack.refresh();
        onDispose.run();
    }
}
