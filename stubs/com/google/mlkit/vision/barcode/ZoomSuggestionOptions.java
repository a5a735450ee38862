package com.google.mlkit.vision.barcode;

// ML Kit stand-in: how the detector asks the camera to zoom.
public class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
