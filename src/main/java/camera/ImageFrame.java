/*
 * Wraps a CapturedImage and caches its info at construction; close closes the wrapped image.
 */
package camera;

public final class ImageFrame {
    public final CapturedImage proxy;
    public final FrameInfo imageInfo;

    public ImageFrame(CapturedImage proxy) {
        this.proxy = proxy;
        this.imageInfo = proxy.getInfo();
    }

    public final void close() {
        proxy.close();
    }
}
