/*
 * Stand-in for ML Kit's text recognition (ML Kit cannot run on a JVM): recognises the text of an
 * image by handing its pixels to Debian's tesseract-ocr (`tesseract in.png stdout`, packages
 * tesseract-ocr and tesseract-ocr-eng).
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reads the text of images on a background thread; each result arrives through a Task.
 */
public final class TextRecognizer {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    TextRecognizer() {
    }

    /**
     * The task fails with tesseract's message when tesseract cannot read the image.
     */
    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmap();
        return Tasks.call(EXECUTOR, () -> recognise(bitmap));
    }

    private static Text recognise(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("recognise", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Runs the tesseract program found on PATH, which ML Kit never does; if it is missing,
            // start throws and the task fails.
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout").start();
            String output = readAll(tesseract.getInputStream());
            String errors = readAll(tesseract.getErrorStream());
            if (tesseract.waitFor() != 0) {
                throw new IOException(errors.trim());
            }
            // tesseract ends each paragraph with a blank line and the page with a form feed
            List<Text.TextBlock> blocks = new ArrayList<>();
            // Blocks come only from blank-line gaps, so each holds just its text, without the
            // lines, elements and boxes that ML Kit gives.
            for (String paragraph : output.split("\\n\\s*\\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.add(new Text.TextBlock(paragraph.trim()));
                }
            }
            return new Text(blocks);
        } finally {
            png.delete();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8.name());
    }
}
