/*
 * Returns a new ARGB_8888 bitmap with every pixel's color inverted and alpha kept. XOR with
 * 0x00FFFFFF turns opaque black 0xFF000000 into white 0xFFFFFFFF.
 */
package util;

import android.graphics.Bitmap;

public abstract class BitmapTransforms {
    public static Bitmap transform(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] ^= 0x00FFFFFF;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
