/*
 * Connects the biometric plugin to two messenger channels. authenticate decodes its argument list
 * and turns the plugin's suspending call into a reply; cancelAuthentication replies with whatever
 * the plugin returns.
 */
package plugin.biometric;

import app.plugins.h4_2;

import engine.Messenger;

import java.util.List;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PluginHolderCompanion {
    public static final PluginHolderCompanion INSTANCE = new PluginHolderCompanion();

    // Registers the plugin's call handlers on the messenger; a null plugin removes them.
    public static void setUp(PluginHolderCompanion companion, Messenger messenger, PluginHolder api) {
        BiometricPlugin plugin = (BiometricPlugin) api;
        // Arguments: biometricOnly, then the prompt's title, reason and cancel button text.
        messenger.setHandler("biometric.authenticate", api == null ? null : (method, arguments, result) -> {
            List args = (List) arguments;
            // The reply is wrapped in h4_2, which authenticate receives as its continuation.
            h4_2 continuation = new h4_2(result);
            try {
                Object outcome = plugin.authenticate(new AuthOptions((Boolean) args.get(0)),
                        new AuthMessages((String) args.get(1), (String) args.get(2), (String) args.get(3)), continuation);
                // Any result other than COROUTINE_SUSPENDED is final, so it is delivered now; a
                // suspended call delivers later through the same continuation.
                if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    continuation.resumeWith(outcome);
                }
            } catch (Throwable e) {
                // Bad arguments, such as a short list or a wrong type, throw here, as do failures
                // while delivering; the caller gets an error with code error.
                result.error("error", e.toString(), null);
            }
        });
        messenger.setHandler("biometric.cancelAuthentication", api == null ? null
                : (method, arguments, result) -> result.success(plugin.cancelAuthentication()));
    }
}
