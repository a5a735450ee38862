package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import tasks.PendingTask;
import tasks.TaskImpl;

// ML Kit stand-in: the barcode detector, decoding with ZXing; the task ends with the barcodes found.
public class BarcodeScanner {
    public final ZoomSuggestionOptions.ZoomCallback zoomCallback;
    public boolean closed;

    public BarcodeScanner(ZoomSuggestionOptions.ZoomCallback zoomCallback) {
        this.zoomCallback = zoomCallback;
    }

    public PendingTask process(InputImage input) {
        TaskImpl task = new TaskImpl();
        if (closed) {
            task.setException(new IllegalStateException("BarcodeScanner is closed"));
            return task;
        }
        ArrayList<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(luminance(input))))) {
                barcodes.add(new Barcode(result));
            }
        } catch (NotFoundException e) {
            // No barcode in the picture: an empty list.
        }
        task.setResult(barcodes);
        return task;
    }

    public void close() {
        closed = true;
    }

    private static LuminanceSource luminance(InputImage input) {
        if (input.bitmap != null) {
            Bitmap bitmap = input.bitmap;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        Image image = input.image;
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new PlanarYUVLuminanceSource(bytes, plane.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
    }
}
