/*
 * Ordered deque of handlers. refresh sets current to the first enabled handler in iteration order,
 * or to null when none is enabled.
 */
package backhandling;

import java.util.ArrayDeque;

public final class HandlerStack {
    public final ArrayDeque stack = new ArrayDeque();
    public BackHandlerBase current;

    public final void refresh() {
        current = null;
        for (Object handler : stack) {
            if (((BackHandlerBase) handler).enabled) {
                current = (BackHandlerBase) handler;
                return;
            }
        }
    }
}
