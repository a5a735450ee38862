/*
 * attach must come before any back event: it stores the registry and then registers this callback
 * with the dispatcher. onBackInvoked then forwards each event to that registry's onBack.
 */
package backhandling;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.plugins.BackCallbackRegistry;

// Back events from the OS dispatcher, at its priority, into a registry.
public final class OnBackInvokedInput implements OnBackInvokedCallback {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public BackCallbackRegistry registry;

    public OnBackInvokedInput(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }

    public final void attach(BackCallbackRegistry registry) {
        // The registry is set before registering, so a callback that arrives at once finds it.
        this.registry = registry;
        dispatcher.registerOnBackInvokedCallback(priority, this);
    }

    @Override
    public void onBackInvoked() {
        registry.onBack();
    }
}
