/*
 * Stand-in for ML Kit's text recognition (ML Kit cannot run on a JVM): this part of it runs nothing
 * itself; TextRecognizer hands the image's pixels to Debian's tesseract-ocr.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * An image to recognise: a bitmap, turned upright by its rotation.
 */
public final class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * rotationDegrees is how far the bitmap must turn clockwise to stand upright.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees == 0) {
            return new InputImage(bitmap);
        }
        Matrix matrix = new Matrix();
        // Any angle is turned here, while ML Kit accepts only 0, 90, 180 or 270 and throws
        // otherwise.
        matrix.postRotate(rotationDegrees);
        return new InputImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The upright bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
