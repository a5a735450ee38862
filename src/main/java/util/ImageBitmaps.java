/*
 * Turns a camera frame into an opaque gray ARGB_8888 bitmap by reading one byte per pixel from the
 * image's first plane.
 */
package util;

import android.graphics.Bitmap;
import android.media.Image;

import camera.ImageFrame;

import java.nio.ByteBuffer;

public abstract class ImageBitmaps {
    public static Bitmap toBitmap(ImageFrame frame) {
        Image image = frame.proxy.getImage();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The strides cover row padding and pixel spacing, and & 0xFF makes the byte
                // unsigned.
                int luminance = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xFF;
                // Multiplying by 0x010101 copies the gray level into red, green and blue, so 0x80
                // gives 0xFF808080.
                pixels[y * width + x] = 0xFF000000 | luminance * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
