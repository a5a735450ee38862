/*
 * Exposes the single PluginHolderCompanion instance as the constant Companion.
 */
package plugin.biometric;

public interface PluginHolder {
    PluginHolderCompanion Companion = PluginHolderCompanion.INSTANCE;
}
