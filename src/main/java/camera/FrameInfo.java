/*
 * Frame metadata that gives the rotation in degrees.
 */
package camera;

public interface FrameInfo {
    int getRotationDegrees();
}
