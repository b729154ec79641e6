/*
 * Stand-in for ML Kit's text recognition (ML Kit cannot run on a JVM): hands out the recognizer that
 * runs Debian's tesseract-ocr.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Entry point: gives a text recognizer.
 */
public final class TextRecognition {
    private TextRecognition() {
    }

    /**
     * options is ignored here, while ML Kit picks its recognizer from it.
     */
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
