/*
 * Callback told that an ImageSource has an image ready.
 */
package cameraimpl;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
