/*
 * Two-valued state enum held by CaptureResultInfo: CONVERGED or SEARCHING.
 */
package cameraimpl;

public enum AwbState {
    CONVERGED, SEARCHING
}
