/*
 * Walks a scan through three stages, which showStage switches between: camera preview, cropper and
 * result. A photo or a gallery image reaches the cropper. onCropImageComplete then runs ML Kit
 * text recognition on the cropped bitmap and passes the outcome to a CameraResultListener.
 * translateText joins textBlocks into textBuilder, shows the text and translates it in the
 * lifecycle scope. The language models are read in onResume, so they are set before any
 * translation runs. resetScan clears the shared text and flags back to the camera stage.
 */
package com.brilerel.languages.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;
import com.canhub.cropper.CropImageView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.translate.MainViewModel;
import app.translate.TranslateWordTask;
import app.ui.CameraClickListener;
import app.ui.CameraResultListener;
import app.ui.ClickBinder;
import app.ui.DialogClickListener;
import app.ui.DismissClickListener;
import app.util.AppUtils;
import databinding.CameraBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Reads the text of a photo or a gallery image and translates it.
 */
public final class Camera extends AppCompatActivity implements CropImageView.OnCropImageCompleteListener {
    public static final String TAG = "Camera";

    /**
     * Set in onCreate, before anything else touches the views.
     */
    public CameraBinding binding;
    /**
     * Looked up again on every resume from the stored "Translate From" preference, and read by
     * translateText for the source language code.
     */
    public LanguageModel inputlnginfo;
    /**
     * Looked up again on every resume from the stored "Translate To" preference, and supplies the
     * target language code.
     */
    public LanguageModel outputlnginfo;

    /**
     * Set once the camera is bound; without a camera it stays null and capture does nothing.
     */
    public ImageCapture imageCapture;
    /**
     * The camera returned by the last bind, set just before imageCapture.
     */
    public androidx.camera.core.Camera boundCamera;
    /**
     * The app's internal files directory, fixed in onCreate.
     */
    public File outputDirectory;
    /**
     * Cleared to false by resetScan.
     */
    public boolean flashOn;

    /**
     * Read as they stand by translateText, one block per line of text.
     */
    public List<Text.TextBlock> textBlocks = new ArrayList<>();
    /**
     * translateText appends to it without clearing it, so only resetScan empties it.
     */
    public final StringBuilder textBuilder = new StringBuilder();
    /**
     * Cleared by resetScan, together with photoSaved.
     */
    public boolean imageSelected;
    public boolean photoSaved;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The picked image goes to a CameraResultListener in mode
     * 0.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraResultListener(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        outputDirectory = getFilesDir();
        // each icon with its CameraClickListener mode
        int[][] modes = {{R.id.rotate, 0}, {R.id.save, 1}, {R.id.action_button, 2}, {R.id.scan, 5},
                {R.id.edit_crop, 6}, {R.id.gallery, 7}, {R.id.retake, 8}, {R.id.new_scan, 8}, {R.id.flash_button, 10},
                {R.id.back, 11}, {R.id.back_to_cropper, 12}, {R.id.swap, 13}, {R.id.swap_result, 13}};
        // retake and new_scan share mode 8, and swap and swap_result share mode 13. Modes 3, 4 and
        // 9 are attached below, straight to their views.
        for (int[] mode : modes) {
            ClickBinder.attachClick(this, mode[1], findViewById(mode[0]));
        }
        binding.languageBar.inputLanguage.setOnClickListener(new CameraClickListener(this, 3));
        binding.languageBar.outputLanguage.setOnClickListener(new CameraClickListener(this, 4));
        // a tap on the preview takes the photo too
        binding.previewView.setOnClickListener(new CameraClickListener(this, 9));
        // Without the permission the camera stays off here. onRequestPermissionsResult starts it
        // once code 1 is granted.
        if (hasCameraPermission()) {
            startCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a language picked on another screen shows up on return.
        inputlnginfo = getViewModel().findLanguage(AppUtils.getStoredPreference(this, "Translate From"));
        outputlnginfo = getViewModel().findLanguage(AppUtils.getStoredPreference(this, "Translate To"));
        binding.languageBar.inputLanguage.setText(inputlnginfo.getLanguageName());
        binding.languageBar.outputLanguage.setText(outputlnginfo.getLanguageName());
    }

    public MainViewModel getViewModel() {
        // ViewModelProvider keeps one instance per activity, so repeated calls return the same
        // MainViewModel.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(MainViewModel.class);
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Says why the permission is needed; its OK asks for it (code 1 the camera, 2 the images).
     */
    public void requestPermission(int code) {
        Dialog dialog = new Dialog(this, R.style.NewDialog);
        dialog.setContentView(R.layout.camera_permission_dialog);
        ((TextView) dialog.findViewById(R.id.permission_message))
                .setText(code == 1 ? R.string.camera_permission : R.string.storage_permission);
        // The OK button's listener gets the code, so it knows which permission to request.
        dialog.findViewById(R.id.permission_ok).setOnClickListener(new DialogClickListener(code, this, dialog));
        dialog.findViewById(R.id.permission_cancel).setOnClickListener(new DismissClickListener(dialog, 0));
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results arrive empty when the request was interrupted. Only the first result is
        // checked, so each request is taken to ask for one permission.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // the camera starts, so that the next tap takes the photo
        if (requestCode == 1) {
            startCamera();
        } else if (requestCode == 2) {
            openGallery();
        }
    }

    /**
     * Binds the preview and the photo capture to the back camera, when there is one.
     */
    private void startCamera() {
        // The provider arrives asynchronously. The listener runs on the main executor, because
        // binding touches the preview view.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                if (!provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                    return;
                }
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                ImageCapture capture = new ImageCapture.Builder().build();
                // Unbinding first lets startCamera run again, for example after a second grant,
                // without the earlier use cases staying bound.
                provider.unbindAll();
                boundCamera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture);
                // Assigned only after the bind succeeds, so a failure leaves it null and a capture
                // does nothing.
                imageCapture = capture;
            } catch (Exception e) {
                // Any failure is logged under TAG, and the screen stays without a camera.
                Log.e(TAG, "The camera did not start", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    public void openGallery() {
        // GET_CONTENT filtered to images lets the user choose from any image source; the result
        // reaches galleryLauncher's listener.
        galleryLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public void showCropper() {
        // The arguments follow showStage's order of camera, cropper and result.
        showStage(View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * After a photo is saved: on to the cropper.
     */
    public void updateUi() {
        showCropper();
    }

    /**
     * Back to the camera, with no image, text or flash.
     */
    public void resetScan() {
        binding.cropImageView.clearImage();
        binding.inputText.setText("");
        binding.outputText.setText("");
        binding.progress.setVisibility(View.GONE);
        textBuilder.setLength(0);
        imageSelected = false;
        photoSaved = false;
        flashOn = false;
        // Goes back to the camera stage: preview and its controls visible, cropper and result
        // hidden.
        showStage(View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * Each stage's views share one visibility value. Callers pass VISIBLE for the one stage to
     * show and GONE for the other two.
     */
    private void showStage(int camera, int cropper, int result) {
        binding.previewView.setVisibility(camera);
        binding.cameraControls.setVisibility(camera);
        binding.cropImageView.setVisibility(cropper);
        binding.cropControls.setVisibility(cropper);
        binding.resultView.setVisibility(result);
        binding.resultControls.setVisibility(result);
        binding.resultToolbar.setVisibility(result);
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // The same mode 0 listener as the gallery's handles both a failed crop and the recognition
        // outcome.
        CameraResultListener listener = new CameraResultListener(this, 0);
        if (!result.isSuccessful()) {
            listener.onFailure(result.getError());
            return;
        }
        // The progress bar stays visible until the translation callback in translateText hides it.
        binding.progress.setVisibility(View.VISIBLE);
        // The cropped bitmap is passed with rotation 0, as it stands.
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                .process(InputImage.fromBitmap(result.getBitmap(this), 0))
                .addOnSuccessListener(listener)
                .addOnFailureListener(listener);
    }

    /**
     * Shows the recognised text as the input and translates it into the output language.
     */
    public void translateText() {
        for (Text.TextBlock block : textBlocks) {
            // Each block ends with a newline, and the trim below removes the last one: blocks
            // "Hello" and "World" give "Hello\nWorld\n", which becomes "Hello\nWorld".
            textBuilder.append(block.getText()).append('\n');
        }
        String text = textBuilder.toString().trim();
        binding.inputText.setText(text);
        // The callback gets null when no translation came back. It must return Unit.INSTANCE to
        // satisfy the Kotlin function type.
        TranslateWordTask task = new TranslateWordTask(text, inputlnginfo.getLanguageCode(), outputlnginfo.getLanguageCode(), result -> {
            if (result == null) {
                showToast("Server Not Responding");
            } else {
                binding.outputText.setText(result);
            }
            binding.progress.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
        // The empty context keeps lifecycleScope's main dispatcher, and the job is cancelled when
        // the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> task.execute(continuation));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
