/*
 * Holds the ZoomControl it is given, which getControl returns.
 */
package binding;

import cameraimpl.ZoomControl;

public final class CameraBinding {
    public final ZoomControl control;

    public CameraBinding(ZoomControl control) {
        this.control = control;
    }

    public final ZoomControl getControl() {
        return control;
    }
}
