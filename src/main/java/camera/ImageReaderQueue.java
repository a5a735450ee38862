/*
 * Takes the latest image from a source outside the lock. Under the lock it then counts one pending
 * request as done and queues the image if one came back.
 */
package camera;

import cameraimpl.ImageSource;

import java.util.ArrayDeque;

public final class ImageReaderQueue {
    public final Object lock = new Object();
    public final ArrayDeque images = new ArrayDeque();
    public int pendingCount;

    public final void processImage(ImageSource source) {
        CapturedImage image = source.acquireLatestImage();
        synchronized (lock) {
            pendingCount--;
            if (image != null) {
                images.add(image);
            }
        }
    }
}
