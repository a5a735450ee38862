/*
 * Activity that wires a barcode scanner channel and a biometric plugin to one Messenger in
 * onCreate and detaches them in onDestroy. Back presses go through a BackHandlerRegistry built
 * with finish as its action. On Android 13 and later that registry also registers with the
 * platform back dispatcher.
 */
package app;

import android.os.Build;
import android.os.Bundle;

import app.channel.ChannelOwner;
import app.dispatch.BackHandlerRegistry;
import app.plugins.PluginHost;

import engine.Messenger;

import plugin.biometric.BiometricPlugin;

public final class MainActivity extends h2.y_2 {
    public final Messenger messenger = new Messenger();
    public final q5.a_2 engineBinding = new q5.a_2(messenger);
    public final BiometricPlugin biometric = new BiometricPlugin();
    public final BackHandlerRegistry backHandlers = new BackHandlerRegistry(this::finish);
    public ChannelOwner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        biometric.onAttachedToEngine(engineBinding);
        biometric.onAttachedToActivity(new k5.d_2(this));
        // Scanner events go out on the scanner/events sink, while method calls arrive on
        // scanner/methods.
        scanner = new ChannelOwner(new PluginHost(messenger.sink("scanner/events")));
        messenger.setHandler("scanner/methods", scanner);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backHandlers.registerOnBackInvokedCallbacks(getOnBackInvokedDispatcher());
        }
    }

    @Override
    public void onBackPressed() {
        backHandlers.getBackCallback().backCallback.onBack();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in the reverse order of onCreate: first the channel handler, then the
        // activity, then the engine.
        messenger.setHandler("scanner/methods", null);
        biometric.onDetachedFromActivity();
        biometric.onDetachedFromEngine(engineBinding);
        super.onDestroy();
    }
}
