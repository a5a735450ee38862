/*
 * Holds in final fields what camera setup uses: a Surface, a lazy rotation provider, the camera
 * registry and an executor, all set in the constructor.
 */
package camera;

import android.view.Surface;

import cameraimpl.CameraRegistry;

import java.util.concurrent.Executor;

import lazy.LazyImpl;

public final class CameraRuntime {
    public final Surface resources;
    public final LazyImpl rotationProvider;
    public final CameraRegistry cameraRepository;
    public final Executor executor;

    public CameraRuntime(Surface resources, LazyImpl rotationProvider, CameraRegistry cameraRepository, Executor executor) {
        this.resources = resources;
        this.rotationProvider = rotationProvider;
        this.cameraRepository = cameraRepository;
        this.executor = executor;
    }
}
