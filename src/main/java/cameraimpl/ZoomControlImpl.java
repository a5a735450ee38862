package cameraimpl;

public final class ZoomControlImpl implements ZoomControl {
    public final u6.l_2 listener;
    public float zoomRatio = 1f;

    public ZoomControlImpl(u6.l_2 listener) {
        this.listener = listener;
    }

    public final void setZoomRatio(float ratio) {
        zoomRatio = ratio;
        listener.g((double) ratio);
    }
}
