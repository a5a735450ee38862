/*
 * Two-valued state enum held by CaptureResultInfo: CONVERGED or SEARCHING.
 */
package cameraimpl;

public enum AeState {
    CONVERGED, SEARCHING
}
