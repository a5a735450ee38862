/*
 * Stores the zoom ratio, which starts at 1, and reports each new value to the listener widened to
 * a double.
 */
package cameraimpl;

import kotlin.jvm.functions.Function1;

public final class ZoomControlImpl implements ZoomControl {
    public final Function1 listener;
    public float zoomRatio = 1f;

    public ZoomControlImpl(Function1 listener) {
        this.listener = listener;
    }

    public final void setZoomRatio(float ratio) {
        zoomRatio = ratio;
        listener.invoke((double) ratio);
    }
}
