/*
 * Frame info that keeps the capture result it was built from and reports the rotation, in degrees,
 * that was fixed at construction.
 */
package metadata;

import camera.FrameInfo;

import cameraimpl.CaptureResultInfo;

public final class CaptureImageInfo implements FrameInfo {
    public final CaptureResultInfo captureResult;
    public final int rotationDegrees;

    public CaptureImageInfo(CaptureResultInfo captureResult, int rotationDegrees) {
        this.captureResult = captureResult;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
