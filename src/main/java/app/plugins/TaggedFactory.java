/*
 * Function0 that creates a new BackCallbackHolder for the target on each invoke. The target must
 * be a BackHandlerRegistry, or the cast throws ClassCastException.
 */
package app.plugins;

import app.dispatch.BackCallbackHolder;
import app.dispatch.BackHandlerRegistry;

import kotlin.jvm.functions.Function0;

public final class TaggedFactory implements Function0 {
    public final int tag;
    public final Object target;

    public TaggedFactory(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return new BackCallbackHolder((BackHandlerRegistry) target);
    }
}
