/*
 * Runnable whose tag picks one of two jobs. Tag 15 completes the Completer in second with null;
 * any other tag treats first as a CameraRegistry and marks second as released.
 */
package runnables;

import cameraimpl.CameraRegistry;

import completer.Completer;

public final class PairRunnable implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public PairRunnable(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (tag) {
            case 15: {
                ((Completer) second).set(null);
                break;
            }
            default: {
                CameraRegistry registry = (CameraRegistry) first;
                // Under the registry lock, the last camera leaving releasingCameras completes the
                // deinit completer and clears both deinit fields, so a later shutdown starts anew.
                synchronized (registry.lock) {
                    registry.releasingCameras.remove(second);
                    if (registry.releasingCameras.isEmpty()) {
                        registry.deinitCompleter.set(null);
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
            }
        }
    }
}
