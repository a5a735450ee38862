/*
 * Turns a media Image and rotation degrees into an object; CameraInstance supplies
 * InputImage.fromMediaImage.
 */
package functions;

import android.media.Image;

public interface ImageConverter {
    Object convert(Image image, int rotationDegrees);
}
