/*
 * Runs the Camera activity under Robolectric with native graphics, so bitmaps are really drawn,
 * compressed, decoded and cropped. Each test gets a freshly set-up activity and its binding, and
 * close resets the databases afterwards. Helpers play the device's part: a PNG with drawn text is
 * written into the activity's output folder and handed to PhotoCaptureCallback as a saved capture,
 * and permission answers go straight to onRequestPermissionsResult. Work that finishes on other
 * threads is awaited by polling, with the main looper idled between checks.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.core.content.FileProvider;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.translate.all.languages.R;
import com.canhub.cropper.BitmapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.PhotoCaptureCallback;
import app.util.AppUtils;
import databinding.CameraBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * Kept so that tests can pause and resume the same activity.
     */
    private ActivityController<Camera> controller;
    private Camera camera;
    private CameraBinding binding;

    /**
     * Both static fields are reached by reflection and set before the activity is built, so every
     * test starts from the same state.
     */
    @Before
    public void open() throws Exception {
        // Robolectric has no EGL, which the cropper asks for the GPU's largest texture: a device's answer
        staticField(BitmapUtils.class, "mMaxTextureSize").setInt(null, 4096);
        // the cropper's file provider would keep the folders of the first test's application
        ((Map<?, ?>) staticField(FileProvider.class, "sCache").get(null)).clear();
        // setup drives the activity through create, start and resume, so it is visible.
        controller = Robolectric.buildActivity(Camera.class).setup();
        camera = controller.get();
        binding = camera.binding;
    }

    @After
    public void close() throws Exception {
        Databases.reset();
    }

    /**
     * The fields are static, so callers pass null as the receiver when they get or set them.
     */
    private static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private void click(int id) {
        camera.findViewById(id).performClick();
        // Idling runs the tasks the click posted to the main thread before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 seconds. Each round idles the main looper, so
        // results posted from worker threads are delivered; the assert after the loop fails the
        // test on a timeout.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    // an image file with the text drawn black on white (none for null)
    private Uri image(String text, int width) throws Exception {
        // The height is fixed at 200; the text is size 64, centred horizontally, with its baseline
        // at 120.
        Bitmap bitmap = Bitmap.createBitmap(width, 200, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(64);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(text, width / 2f, 120, paint);
        }
        // The file has a fixed name in the activity's outputDirectory, so each call overwrites the
        // previous image.
        File file = new File(camera.outputDirectory, "abc.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    // the camera device's part: the photo is saved and the capture callback told so
    private void photo(String text, int width) throws Exception {
        Uri uri = image(text, width);
        // onImageSaved is called directly with the file's uri, so the capture-result path runs
        // without a camera.
        new PhotoCaptureCallback(camera, new File(uri.getPath())).onImageSaved(new ImageCapture.OutputFileResults(uri));
        // A non-null crop rectangle shows that the cropper has loaded the image.
        waitFor(() -> binding.cropImageView.getCropRect() != null);
    }

    private void grant(String permission, int code) {
        shadowOf(camera.getApplication()).grantPermissions(permission);
        // grantPermissions makes later permission checks pass, and the callback receives the
        // request code the activity used: 1 for the camera and 2 for storage, as the tests assert.
        camera.onRequestPermissionsResult(code, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private void scan(String text, int width) throws Exception {
        photo(text, width);
        click(R.id.scan);
        // until a toast or the translation shows
        waitFor(() -> ShadowToast.shownToastCount() > 0 || binding.outputText.length() > 0);
        // Whatever the outcome, the progress indicator must be hidden once it arrives.
        assertEquals(View.GONE, binding.progress.getVisibility());
    }

    @Test
    public void opensWithTheStoredLanguages() {
        AppUtils.savePreference(camera, "string", "Translate From", "French");
        // Pausing and resuming shows the labels are read again from storage on resume; the
        // untouched side keeps its Spanish default.
        controller.pause().resume();
        assertEquals("French", binding.languageBar.inputLanguage.getText().toString());
        assertEquals("Spanish", binding.languageBar.outputLanguage.getText().toString());
        assertEquals(View.VISIBLE, binding.cameraControls.getVisibility());
    }

    @Test
    public void captureAsksForTheCameraThenThePhotoGoesIntoTheCropper() throws Exception {
        // Without the permission, the button first shows an explanatory dialog instead of asking.
        click(R.id.action_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(camera.getString(R.string.camera_permission),
                ((TextView) dialog.findViewById(R.id.permission_message)).getText().toString());
        dialog.findViewById(R.id.permission_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Pressing OK closes the dialog once the request is made.
        assertTrue(!dialog.isShowing());
        grant(Manifest.permission.CAMERA, 1);
        photo("house", 800);
        assertEquals(View.VISIBLE, binding.cropImageView.getVisibility());
        // The camera controls hide while the cropper shows the photo.
        assertEquals(View.GONE, binding.cameraControls.getVisibility());
    }

    @Test
    public void galleryAsksForTheImagesThenThePickedImageGoesIntoTheCropper() throws Exception {
        click(R.id.gallery);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(camera.getString(R.string.storage_permission),
                ((TextView) dialog.findViewById(R.id.permission_message)).getText().toString());
        dialog.findViewById(R.id.permission_ok).performClick();
        assertEquals(2, shadowOf(camera).getLastRequestedPermission().requestCode);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, 2);
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picked image's uri comes back as the data of an OK result.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image("house", 800)));
        waitFor(() -> binding.cropImageView.getCropRect() != null);
        assertEquals(View.VISIBLE, binding.cropImageView.getVisibility());
        // imageSelected is set once a gallery image has been loaded.
        assertTrue(camera.imageSelected);
    }

    @Test
    public void aGalleryResultWithoutAnImageSaysTryAgain() {
        // Granting the permission beforehand skips the dialog, so the click opens the picker
        // directly.
        shadowOf(camera.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.gallery);
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        // An OK result whose intent carries no data.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.cropImageView.getVisibility());
    }

    @Test
    public void rotateTurnsTheImage() throws Exception {
        photo("house", 800);
        click(R.id.rotate);
        // One tap turns the image by 90 degrees.
        assertEquals(90, binding.cropImageView.getRotatedDegrees());
    }

    @Test
    public void cropReadsTheTextAndTranslatesIt() throws Exception {
        // The drawn words must be read back exactly and translated between the default English and
        // Spanish.
        scan("the house", 800);
        assertEquals("the house", binding.inputText.getText().toString());
        assertEquals("La casa", binding.outputText.getText().toString());
        assertEquals("English", binding.inputLanguageName.getText().toString());
        assertEquals("Spanish", binding.outputLanguageName.getText().toString());
        assertEquals(View.VISIBLE, binding.resultView.getVisibility());
        assertEquals(View.GONE, binding.cameraControls.getVisibility());
    }

    @Test
    public void anImageWithoutTextSaysNoTextsFound() throws Exception {
        // A blank white image with no text drawn.
        scan(null, 800);
        assertEquals("No texts found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.resultView.getVisibility());
    }

    @Test
    public void aRecognitionFailureShowsItsMessage() throws Exception {
        // wider than tesseract reads
        scan("house", 50000);
        // the recogniser's own message is shown, and nothing is translated
        assertEquals(1, ShadowToast.shownToastCount());
        // A recognition failure leaves the result hidden and the input text empty.
        assertEquals(View.GONE, binding.resultView.getVisibility());
        assertEquals("", binding.inputText.getText().toString());
    }

    @Test
    public void swapSwapsTheLanguagesAndTheTexts() {
        binding.inputText.setText("the house");
        binding.outputText.setText("la casa");
        click(R.id.swap_result);
        assertEquals("Spanish", binding.languageBar.inputLanguage.getText().toString());
        assertEquals("English", binding.languageBar.outputLanguage.getText().toString());
        assertEquals("Spanish", binding.inputLanguageName.getText().toString());
        assertEquals("la casa", binding.inputText.getText().toString());
        assertEquals("the house", binding.outputText.getText().toString());
        // Resuming reads storage again, so the swap must have been saved, not only shown.
        controller.pause().resume();
        assertEquals("Spanish", binding.languageBar.inputLanguage.getText().toString());
    }

    @Test
    public void theLanguageLabelsOpenTheLanguageScreen() {
        binding.languageBar.inputLanguage.performClick();
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(LanguageScreen.class.getName(), intent.getComponent().getClassName());
        // The type extra carries the preference key the language screen should set, the same keys
        // getStoredPreference reads.
        assertEquals("Translate From", intent.getStringExtra("type"));
        binding.languageBar.outputLanguage.performClick();
        assertEquals("Translate To", shadowOf(camera).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void flashSwitchesItsIcon() throws Exception {
        click(R.id.flash_button);
        // getCreatedFromResId tells which drawable resource the button's current image was made
        // from.
        assertEquals(R.drawable.ic_flash_on, shadowOf(binding.flashButton.getDrawable()).getCreatedFromResId());
        // the gallery switches the flash off; the next tap lights it again
        shadowOf(camera.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.gallery);
        assertEquals(R.drawable.ic_flash_off, shadowOf(binding.flashButton.getDrawable()).getCreatedFromResId());
        click(R.id.flash_button);
        assertEquals(R.drawable.ic_flash_on, shadowOf(binding.flashButton.getDrawable()).getCreatedFromResId());
        // a photo switches it off too
        photo("house", 800);
        assertEquals(R.drawable.ic_flash_off, shadowOf(binding.flashButton.getDrawable()).getCreatedFromResId());
        click(R.id.flash_button);
        assertEquals(R.drawable.ic_flash_on, shadowOf(binding.flashButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveStoresTheTranslationAndOpensItInTheMainScreen() {
        binding.inputText.setText("the house");
        binding.outputText.setText("la casa");
        click(R.id.save);
        List<TranslationTable> history = CreateDatabase.getDatabase(camera).translationDao().getAll();
        // Exactly one row is saved, holding the translated text.
        assertEquals(1, history.size());
        assertEquals("la casa", history.get(0).getOutputText());
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Set up from the captured intent, MainActivity shows both texts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("the house", main.binding.main.inputtext.getText().toString());
        assertEquals("la casa", main.binding.main.outputText.getText().toString());
    }

    @Test
    public void resetReturnsToTheCameraAndBackCloses() throws Exception {
        photo("house", 800);
        click(R.id.retake);
        // Retake brings the camera controls back and empties the cropper, leaving it without a
        // crop rectangle.
        assertEquals(View.VISIBLE, binding.cameraControls.getVisibility());
        assertEquals(View.GONE, binding.cropImageView.getVisibility());
        assertNull(binding.cropImageView.getCropRect());
        click(R.id.back);
        // The back button finishes the activity.
        assertTrue(camera.isFinishing());
    }
}
