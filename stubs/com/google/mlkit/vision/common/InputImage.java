package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

// ML Kit stand-in: a picture for the detector, as a bitmap or as a camera image.
public class InputImage {
    public final Bitmap bitmap;
    public final Image image;
    public final int rotationDegrees;

    public InputImage(Bitmap bitmap, Image image, int rotationDegrees) {
        this.bitmap = bitmap;
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, image, rotationDegrees);
    }
}
