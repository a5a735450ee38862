/*
 * Three-valued state enum held by CaptureResultInfo with the other two states.
 */
package cameraimpl;

public enum AfState {
    INACTIVE, PASSIVE_FOCUSED, LOCKED_FOCUSED
}
