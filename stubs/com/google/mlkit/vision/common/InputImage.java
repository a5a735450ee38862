package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.nio.ByteBuffer;

// ML Kit stand-in: a picture for the detector, kept as the luminance that ZXing reads.
public class InputImage {
    public final LuminanceSource luminance;

    public InputImage(LuminanceSource luminance) {
        this.luminance = luminance;
    }

    /**
     * Both factories ignore rotationDegrees, which ML Kit uses to turn the picture upright before
     * detecting.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new InputImage(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new InputImage(new PlanarYUVLuminanceSource(bytes, plane.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false));
    }
}
