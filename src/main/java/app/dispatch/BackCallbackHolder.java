/*
 * Wraps a BackCallbackRegistry built around a tag-0 MultiplexCallback that points at the given
 * BackHandlerRegistry. It attaches itself to that registry and ignores changes to its enabled
 * state.
 */
package app.dispatch;

import app.plugins.BackCallbackRegistry;

import backhandling.BackHandlerBase;

public final class BackCallbackHolder extends BackHandlerBase {
    public final BackCallbackRegistry backCallback;

    public BackCallbackHolder(BackHandlerRegistry registry) {
        final BackCallbackRegistry callbackRegistry = new BackCallbackRegistry(new MultiplexCallback(0, registry));
        callbackRegistry.attach(this);
        this.backCallback = callbackRegistry;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
