package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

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
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(input.luminance)))) {
                barcodes.add(new Barcode(result));
            }
        } catch (NotFoundException e) {
            // No barcode in the picture: an empty list.
        }
        // The task is already complete on return here, whereas ML Kit's detector completes its
        // task asynchronously.
        task.setResult(barcodes);
        return task;
    }

    public void close() {
        closed = true;
    }
}
