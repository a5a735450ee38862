/*
 * Camera image paired with its frame info. close marks it closed and closes the underlying Image
 * only when one is present, so a null Image is allowed.
 */
package camera;

import android.media.Image;

public class CapturedImage {
    public final Image image;
    public final FrameInfo info;
    public boolean closed;

    public CapturedImage(Image image, FrameInfo info) {
        this.image = image;
        this.info = info;
    }

    public final Image getImage() {
        return image;
    }

    public final FrameInfo getInfo() {
        return info;
    }

    public final void close() {
        closed = true;
        if (image != null) {
            image.close();
        }
    }
}
