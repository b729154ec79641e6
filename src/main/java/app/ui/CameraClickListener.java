/*
 * Turns each click on the camera screen into one action on the shared Camera activity. The action
 * is chosen by the mode fixed at construction: rotating or cropping the image, capturing a photo,
 * opening the gallery, toggling the torch, picking or swapping languages, saving a translation or
 * leaving. Every branch reads or writes the activity's public fields directly, such as binding,
 * inputlnginfo, outputlnginfo, flashOn and boundCamera, so the activity owns all the state. Modes
 * 0 to 12 have their own branches, and any other value falls to the language swap.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import com.brilerel.languages.activity.Camera;
import com.brilerel.languages.activity.LanguageScreen;
import com.brilerel.languages.activity.MainActivity;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;
import com.canhub.cropper.CropImageView;

import java.io.File;

import app.util.AppUtils;

// Handles the clicks of the camera screen; mode selects the action.
public final class CameraClickListener implements View.OnClickListener {
    /**
     * Which branch onClick runs; it is fixed for the listener's life, so one instance serves one
     * button.
     */
    public final int mode;
    public final Camera camera;
    /**
     * The switch has only a default branch, so the activity is stored whatever the mode.
     */
    public CameraClickListener(Camera camera, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.camera = camera;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Camera camera = this.camera;
                // Each click turns the loaded crop image by another 90 degrees, so four clicks
                // bring it back to where it started.
                camera.binding.cropImageView.rotateImage(90);
                break;
            }
            case 1: {
                Camera camera = this.camera;
                String inputString = camera.binding.inputText.getText().toString();
                String inputCode = camera.inputlnginfo.getSupportedLangCode();
                String inputName = camera.inputlnginfo.getLanguageName();
                int inputFlag = camera.inputlnginfo.getFlag();
                String outputString = camera.binding.outputText.getText().toString();
                String outputCode = camera.outputlnginfo.getSupportedLangCode();
                String outputName = camera.outputlnginfo.getLanguageName();
                // The row pairs the text in each box with the code, name and flag of the language
                // set for that side at the moment of the click, so an earlier swap is reflected.
                TranslationTable translationTable = new TranslationTable(0, inputString, inputCode, inputName, inputFlag, outputString, outputCode, outputName, camera.outputlnginfo.getFlag(), false);
                camera.getViewModel().saveTranslation(translationTable);
                // The extra is the newest stored row, read back once saveTranslation has stored it.
                Intent intent = new Intent(camera, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("object", camera.getViewModel().database.translationDao().getLastTranslation());
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front
                // and finishes the activities above it, this camera screen included.
                camera.startActivity(intent);
                break;
            }
            case 2: {
                Camera camera = this.camera;
                // Without permission nothing is captured. Request code 1 differs from the 2 used
                // by the gallery branch, so the two permission requests can be told apart.
                if (camera.hasCameraPermission()) {
                    ImageCapture imageCapture = camera.imageCapture;
                    // A click while no ImageCapture is set is ignored.
                    if (imageCapture != null) {
                        File file = camera.outputDirectory;
                        // Every capture targets the same fixed file name in the output directory.
                        File photoFile = new File(file, "abc.jpg");
                        // The main executor makes PhotoCaptureCallback run on the UI thread, where
                        // it may touch views.
                        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(camera), new PhotoCaptureCallback(camera, photoFile));
                    }
                } else {
                    camera.requestPermission(1);
                }
                break;
            }
            case 3: {
                Activity activity = this.camera;
                // The "type" extra tells LanguageScreen which side is being picked; the string
                // matches the preference key the swap branch below writes.
                Intent intent = new Intent(activity, LanguageScreen.class).putExtra("type", "Translate From");
                activity.startActivity(intent);
                break;
            }
            case 4: {
                Activity activity = this.camera;
                Intent intent = new Intent(activity, LanguageScreen.class).putExtra("type", "Translate To");
                activity.startActivity(intent);
                break;
            }
            case 5: {
                Camera camera = this.camera;
                // The listener is set before the async crop starts, because the cropped result is
                // delivered to that listener and not returned here.
                camera.binding.cropImageView.setOnCropImageCompleteListener(camera);
                // The crop is compressed as JPEG at quality 90.
                camera.binding.cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                break;
            }
            case 6: {
                Camera camera = this.camera;
                camera.showCropper();
                break;
            }
            case 7: {
                Camera camera = this.camera;
                // Opening the gallery first turns a lit torch off: enableTorch gets !flashOn,
                // which is false on this path, and the icon and flag are reset to match.
                if (camera.flashOn) {
                    androidx.camera.core.Camera cameraObj = camera.boundCamera;
                    if (cameraObj != null) {
                        CameraControl cameraControl = cameraObj.getCameraControl();
                        if (cameraControl != null) {
                            cameraControl.enableTorch(!camera.flashOn);
                        }
                    }
                    camera.binding.flashButton.setImageResource(R.drawable.ic_flash_off);
                    camera.flashOn = false;
                }
                // Below API 23 storage permission is granted at install, so the gallery opens at
                // once. From 23 on it is checked at run time and requested with code 2 if missing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    camera.openGallery();
                } else if (ContextCompat.checkSelfPermission(camera, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    camera.openGallery();
                } else {
                    camera.requestPermission(2);
                }
                break;
            }
            case 8: {
                Camera camera = this.camera;
                camera.resetScan();
                break;
            }
            case 9: {
                Camera camera = this.camera;
                // Runs the action button's own click handler, so this control does exactly what
                // that button does.
                camera.binding.actionButton.callOnClick();
                break;
            }
            case 10: {
                Camera camera = this.camera;
                // The flag flips first so that the torch and the icon below follow its new value.
                // With no bound camera, only the flag and the icon change.
                camera.flashOn = !camera.flashOn;
                androidx.camera.core.Camera cameraObj = camera.boundCamera;
                if (cameraObj != null) {
                    CameraControl cameraControl = cameraObj.getCameraControl();
                    if (cameraControl != null) {
                        cameraControl.enableTorch(camera.flashOn);
                    }
                }
                androidx.camera.core.Camera zoomCamera = camera.boundCamera;
                if (zoomCamera != null) {
                    CameraControl zoomControl = zoomCamera.getCameraControl();
                    if (zoomControl != null) {
                        // Each torch toggle also sets the zoom ratio to this fixed value.
                        zoomControl.setZoomRatio(12.5f);
                    }
                }
                if (camera.flashOn) {
                    camera.binding.flashButton.setImageResource(R.drawable.ic_flash_on);
                } else {
                    camera.binding.flashButton.setImageResource(R.drawable.ic_flash_off);
                }
                break;
            }
            case 11: {
                Activity activity = this.camera;
                activity.finish();
                break;
            }
            case 12: {
                Camera camera = this.camera;
                // Same action as mode 6.
                camera.showCropper();
                break;
            }
            default: {
                Camera camera = this.camera;
                // Swap input and output languages and their texts
                LanguageModel input = camera.inputlnginfo;
                LanguageModel output = camera.outputlnginfo;
                camera.inputlnginfo = output;
                camera.outputlnginfo = input;
                // Stored as the language screen stores a pick, so onResume keeps the swap.
                AppUtils.savePreference(camera, "string", "Translate From", output.getLanguageName());
                AppUtils.savePreference(camera, "string", "Translate To", input.getLanguageName());
                // After the swap, output holds the new input language, so the language bar shows
                // the same names as the labels below.
                camera.binding.languageBar.inputLanguage.setText(output.getLanguageName());
                camera.binding.languageBar.outputLanguage.setText(camera.outputlnginfo.getLanguageName());
                camera.binding.inputLanguageName.setText(camera.inputlnginfo.getLanguageName());
                camera.binding.outputLanguageName.setText(camera.outputlnginfo.getLanguageName());
                // The old input text is kept before its box is overwritten, so the two texts trade
                // places.
                String oldInputText = camera.binding.inputText.getText().toString();
                camera.binding.inputText.setText(camera.binding.outputText.getText().toString());
                camera.binding.outputText.setText(oldInputText);
                break;
            }
        }
    }
}
