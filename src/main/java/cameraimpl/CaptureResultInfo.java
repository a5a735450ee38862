/*
 * Snapshot of three state values from one capture result. The values are set once in the
 * constructor, kept in final fields and read through getters.
 */
package cameraimpl;

public final class CaptureResultInfo {
    public final AfState afState;
    public final AeState aeState;
    public final AwbState awbState;

    public CaptureResultInfo(AfState afState, AeState aeState, AwbState awbState) {
        this.afState = afState;
        this.aeState = aeState;
        this.awbState = awbState;
    }

    public final AfState getAfState() {
        return afState;
    }

    public final AeState getAeState() {
        return aeState;
    }

    public final AwbState getAwbState() {
        return awbState;
    }
}
