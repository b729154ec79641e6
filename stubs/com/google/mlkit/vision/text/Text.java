/*
 * Stand-in for ML Kit's text recognition (ML Kit cannot run on a JVM): the text that TextRecognizer
 * read with Debian's tesseract-ocr.
 */
package com.google.mlkit.vision.text;

import java.util.List;

/**
 * The text found in an image, as blocks (paragraphs) in reading order.
 */
public final class Text {
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * One paragraph of the text; its lines are separated by line breaks.
     */
    public static final class TextBlock {
        private final String text;

        public TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
