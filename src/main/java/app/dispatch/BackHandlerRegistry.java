/*
 * Connects lifecycle-scoped back-press callbacks to one BackCallbackHolder that is created lazily.
 * addCallback wraps each callback in an OSBackHandler, pushes it onto the front of the holder's
 * handler stack and ties its cleanup to the owner's lifecycle. registerOnBackInvokedCallbacks
 * feeds the platform dispatcher, at default and overlay priority, into the same registry. The
 * Runnable given to the constructor is what the holder's tag-0 MultiplexCallback runs.
 */
package app.dispatch;

import app.plugins.BackCallbackRegistry;
import app.plugins.TaggedFactory;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import backhandling.HandlerStack;
import backhandling.OnBackInvokedInput;

import backpress.BackPressCallback;

import java.util.LinkedHashSet;

import lazy.LazyImpl;

public final class BackHandlerRegistry {
    public final Runnable onBackPressed;
    public final LazyImpl dispatcherLazy;

    public BackHandlerRegistry(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
        // getBackCallback casts the lazy value to BackCallbackHolder, so the tag-1 factory built
        // here must produce one. It is created only on first access.
        TaggedFactory callback = new TaggedFactory(1, this);
        dispatcherLazy = new LazyImpl(callback);
    }

    public final void addCallback(LifecycleOwner owner, BackPressCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();

        // A callback added after the owner is destroyed is dropped without any wiring or error.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        // The OSBackHandler is recorded in the callback's cancellables and starts disabled before
        // it joins the stack.
        DisposeAction onDispose = new DisposeAction(owner, callback);
        OSBackHandler osBackHandler = new OSBackHandler(callback, onDispose);
        callback.cancellables.add(osBackHandler);
        osBackHandler.setEnabled(false);

        BackCallbackHolder holder = getBackCallback();
        BackCallbackRegistry dispatcher = holder.backCallback;
        LinkedHashSet handlerSet = (LinkedHashSet) dispatcher.registeredHandlers;
        // If add returns false, this handler is already in the set and the stack is left
        // untouched. A new handler must have no registry yet, otherwise IllegalArgumentException
        // is thrown after it has already entered the set.
        if (handlerSet.add(osBackHandler)) {
            HandlerStack osDispatcher = (HandlerStack) dispatcher.handlerStack;
            if (osBackHandler.registry != null) {
                String msg = "Handler '" + osBackHandler + "' is already registered with a dispatcher";
                throw new IllegalArgumentException(msg);
            }
            // addFirst puts the newest handler at the front. The registry link is then set and the
            // stack refreshed so it sees the change.
            osDispatcher.stack.addFirst(osBackHandler);
            osBackHandler.registry = dispatcher;
            osDispatcher.refresh();
        }
        LifecycleBackObserver observer = new LifecycleBackObserver(osBackHandler, this, lifecycle);
        lifecycle.addObserver(observer);

        // Closing the callback removes the lifecycle observer, so the lifecycle stops holding it.
        AutoCloseable closer = () -> lifecycle.removeObserver(observer);
        callback.closeables.add(closer);
    }

    public final BackCallbackHolder getBackCallback() {
        return (BackCallbackHolder) dispatcherLazy.getValue();
    }

    public final void registerOnBackInvokedCallbacks(final OnBackInvokedDispatcher dispatcher) {
        OnBackInvokedInput defaultInput = new OnBackInvokedInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT);
        // Both inputs share one dispatcher: default priority is added with index 1 and overlay
        // priority with index 0.
        getBackCallback().backCallback.addInput(defaultInput, 1);

        OnBackInvokedInput overlayInput = new OnBackInvokedInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY);
        getBackCallback().backCallback.addInput(overlayInput, 0);
    }
}
