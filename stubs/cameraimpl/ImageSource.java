package cameraimpl;

import camera.CapturedImage;

import java.util.ArrayDeque;

// Camera device stand-in: an image reader holding the images a run puts in; a closed one throws.
public class ImageSource {
    public final ArrayDeque<CapturedImage> images = new ArrayDeque<>();
    public boolean closed;

    public CapturedImage acquireLatestImage() {
        if (closed) {
            throw new IllegalStateException("ImageReader is closed");
        }
        return images.pollLast();
    }
}
