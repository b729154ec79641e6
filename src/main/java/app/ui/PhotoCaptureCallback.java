/*
 * Completes a CameraX photo capture. On success it loads the saved file into the crop view,
 * refreshes the camera screen, marks the photo as saved and switches the torch and flash icon off;
 * on failure it only logs. It reads and writes the Camera screen's binding, photoSaved and flashOn
 * fields, so that screen must set its binding before a capture finishes. The URI is built from the
 * constructor's file, not from output, so that file must be the one the capture writes to.
 */
package app.ui;

import android.net.Uri;
import android.util.Log;

import com.brilerel.languages.activity.Camera;
import com.brilerel.translate.all.languages.R;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import databinding.CameraBinding;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final Camera camera;
    public final File outputFile;

    public PhotoCaptureCallback(Camera camera, File outputFile) {
        this.camera = camera;
        this.outputFile = outputFile;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        Intrinsics.checkNotNullParameter(output, "output");
        Uri savedUri = Uri.fromFile(outputFile);
        String msg = "Photo capture succeeded: " + savedUri;

        CameraBinding binding = camera.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The earlier image is cleared before the new one is loaded asynchronously from the saved
        // file.
        binding.cropImageView.clearImage();
        CameraBinding binding2 = camera.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.cropImageView.setImageUriAsync(savedUri);

        Intrinsics.checkNotNullExpressionValue(savedUri, "savedUri");
        Objects.requireNonNull(camera);

        camera.updateUi();
        camera.photoSaved = true;
        Log.d(camera.TAG, msg);

        // Turn the torch off once the photo is stored
        androidx.camera.core.Camera boundCamera = camera.boundCamera;
        // If there is no bound camera or it yields no control, this step is skipped, but the flash
        // icon below is still switched to the off image.
        if (boundCamera != null) {
            androidx.camera.core.CameraControl control = boundCamera.getCameraControl();
            if (control != null) {
                control.enableTorch(false);
            }
        }
        CameraBinding binding3 = camera.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.flashButton.setImageResource(R.drawable.ic_flash_off);
        // Keeps the flag in step with the icon just set and the torch request above.
        camera.flashOn = false;
    }

    @Override
    public void onError(ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
        String msg = "Photo capture failed: " + exc.getMessage();
        // Nothing on screen changes on failure; the image, the saved flag and the flash state stay
        // as they were.
        Log.e(camera.TAG, msg, exc);
    }
}
