package com.google.mlkit.vision.barcode.common;

import com.google.zxing.Result;

// ML Kit stand-in: one decoded barcode; its format is ZXing's BarcodeFormat ordinal.
public class Barcode {
    public final Result result;

    public Barcode(Result result) {
        this.result = result;
    }

    public String getRawValue() {
        return result.getText();
    }

    public int getFormat() {
        return result.getBarcodeFormat().ordinal();
    }
}
