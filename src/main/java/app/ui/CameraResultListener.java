/*
 * Receives the two asynchronous results the camera screen waits on: the image returned by the
 * gallery pick and the outcome of text recognition. A picked image is loaded into the cropper with
 * the torch turned off. An empty recognition result ends with a toast; otherwise the screen
 * switches to result mode and translation starts. A failure shows its message. All state is
 * written back into the Camera activity's public fields.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.CameraControl;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.brilerel.languages.activity.Camera;
import com.brilerel.translate.all.languages.R;

import java.util.List;

import kotlin.Unit;

// Handles the picked gallery image and the text recognition result of the camera screen.
public final class CameraResultListener implements ActivityResultCallback, OnSuccessListener, OnFailureListener {
    public final Camera camera;

    public CameraResultListener(Camera camera, int mode) {
        this.camera = camera;
    }

    @Override
    public void onSuccess(Object textResult) {
        Camera camera = this.camera;
        Text text = (Text) textResult;
        List list = text.getTextBlocks();
        // The blocks are stored even when the list is empty, so the activity holds the latest
        // recognition either way.
        camera.textBlocks = list;
        if (list.size() == 0) {
            camera.showToast("No texts found");
            camera.binding.progress.setVisibility(View.GONE);
        } else {
            // Empties the shared builder so text from an earlier result does not carry over.
            camera.textBuilder.setLength(0);
            camera.binding.inputLanguageName.setText(camera.inputlnginfo.getLanguageName());
            camera.binding.outputLanguageName.setText(camera.outputlnginfo.getLanguageName());
            camera.binding.resultView.setVisibility(View.VISIBLE);
            camera.binding.resultControls.setVisibility(View.VISIBLE);
            // Hides the capture controls and shows the result views and toolbar, switching the
            // screen into result mode.
            camera.binding.cameraControls.setVisibility(View.GONE);
            camera.binding.resultToolbar.setVisibility(View.VISIBLE);
            camera.translateText();
        }
    }

    @Override
    public void onActivityResult(Object activityResult) {
        Camera camera = this.camera;
        ActivityResult result = (ActivityResult) activityResult;
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (resultCode != Activity.RESULT_CANCELED) {
                // A missing Intent and a missing URI both leave unit null, which leads to the "Try
                // Again" toast.
                final Uri uri = intent == null ? null : intent.getData();
                Unit unit = null;
                if (uri != null) {
                    camera.binding.cropImageView.clearImage();
                    // The old image is cleared first, so it does not stay visible while the new
                    // one loads asynchronously.
                    camera.binding.cropImageView.setImageUriAsync(uri);
                    camera.showCropper();
                    camera.imageSelected = true;
                    androidx.camera.core.Camera cameraObj = camera.boundCamera;
                    if (cameraObj != null) {
                        CameraControl cameraControl = cameraObj.getCameraControl();
                        if (cameraControl != null) {
                            cameraControl.enableTorch(false);
                        }
                    }
                    camera.binding.flashButton.setImageResource(R.drawable.ic_flash_off);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    camera.showToast("Try Again");
                }
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        Camera camera = this.camera;
        // String.valueOf turns a null message into the text "null" instead of throwing.
        camera.showToast(String.valueOf(e.getMessage()));
        camera.binding.progress.setVisibility(View.GONE);
    }
}
