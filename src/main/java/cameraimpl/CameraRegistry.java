/*
 * Shared camera bookkeeping with a lock object: cameras in insertion order, the set of those being
 * released, and a deinit future with its completer.
 */
package cameraimpl;

import completer.Completer;

import futures.ObservableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap cameras = new LinkedHashMap();
    public final HashSet releasingCameras = new HashSet();
    public ObservableFuture deinitFuture;
    public Completer deinitCompleter;
}
