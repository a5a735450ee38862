/*
 * Base for back handlers. remove closes every cancellable and then every closeable, iterating over
 * copies so that close may change the lists, then clears both. The first close failure is rethrown
 * as IllegalStateException and stops the rest.
 */
package backpress;

import java.util.ArrayList;
import java.util.List;

public abstract class BackPressCallback {
    public final ArrayList cancellables = new ArrayList();
    public final ArrayList closeables = new ArrayList();

    public abstract void handleOnBackPressed();

    public final void remove() {
        try {
            for (List list : List.of(cancellables, closeables)) {
                for (Object closeable : new ArrayList(list)) {
                    ((AutoCloseable) closeable).close();
                }
                list.clear();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
