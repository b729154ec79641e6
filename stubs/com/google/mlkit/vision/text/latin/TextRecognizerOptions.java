/*
 * Stand-in for ML Kit's text recognition (ML Kit cannot run on a JVM): the options of the recognizer
 * that runs Debian's tesseract-ocr (which reads Latin script with its English data).
 */
package com.google.mlkit.vision.text.latin;

/**
 * Options for Latin-script recognition; only the defaults exist.
 */
public final class TextRecognizerOptions {
    /**
     * Only the default exists here, while ML Kit also offers a Builder.
     */
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
