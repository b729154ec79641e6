package app.ui;

import android.net.Uri;
import android.util.Log;

import com.brilerel.languages.activity.Camera;
import com.brilerel.translate.all.languages.R;

import app.databinding.CameraBinding;
import v.j0_2;
import v.m0_2;

import java.io.File;
import java.util.Objects;

/**
 * Handles the result of saving a photo to outputFile. The crop view is fed the URI of that file,
 * not anything read from the output object.
 */
public final class PhotoCaptureCallback implements j0_2.l_2 {
    public final Camera camera;
    public final File outputFile;

    public PhotoCaptureCallback(Camera camera, File outputFile) {
        this.camera = camera;
        this.outputFile = outputFile;
    }

    @Override
    public void a(j0_2.n_2 output) {
        e9.v_2.e(output, "output");
        Uri savedUri = Uri.fromFile(outputFile);
        String msg = e9.v_2.k("Photo capture succeeded: ", savedUri);

        CameraBinding binding = camera.binding;
        if (binding == null) {
            e9.v_2.l("binding");
            throw null;
        }
        binding.cropView.b();
        CameraBinding binding2 = camera.binding;
        if (binding2 == null) {
            e9.v_2.l("binding");
            throw null;
        }
        binding2.cropView.setImageUriAsync(savedUri);

        e9.v_2.d(savedUri, "savedUri");
        Objects.requireNonNull(camera);

        camera.updateUi();
        // photoSaved becomes true only on this success path. The failure path below leaves it and
        // the UI unchanged.
        camera.photoSaved = true;
        Log.d(camera.TAG, msg);

        // Turn the torch off once the photo is stored
        v.k_2 controller = camera.controller;
        // If there is no controller or it yields no state, this step is skipped, but the flash
        // icon below is still switched to the off image.
        if (controller != null) {
            v.m_2 state = controller.g();
            if (state != null) {
                state.h(false);
            }
        }
        CameraBinding binding3 = camera.binding;
        if (binding3 == null) {
            e9.v_2.l("binding");
            throw null;
        }
        binding3.flashIcon.setImageResource(R.drawable.ic_flash_off);
    }

    @Override
    public void b(m0_2 exc) {
        // A failed capture is only logged under the camera's TAG, along with the exception.
        e9.v_2.e(exc, "exc");
        String msg = e9.v_2.k("Photo capture failed: ", exc.getMessage());
        Log.e(camera.TAG, msg, exc);
    }
}
