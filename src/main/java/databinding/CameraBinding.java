/*
 * View binding for the camera layout, inflated without a parent, holding every view the screen
 * works with. inflate() casts the layout root to FrameLayout, and the private constructor looks
 * each child up through RequiredViews, so a layout lacking any of them fails at once with that
 * id's resource name. The included language bar is wrapped in the nested LanguageBar, which looks
 * up its own two text views below the include's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;
import com.canhub.cropper.CropImageView;

/**
 * The camera screen (layout camera): preview, cropper, language bar, controls and the result panel.
 */
public final class CameraBinding implements ViewBinding {
    /**
     * The same object getRoot returns; the cast in inflate throws ClassCastException unless the
     * layout's root element is a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final LinearLayout cameraControls;

    @NonNull
    public final LinearLayout cropControls;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final TextView inputLanguageName;

    @NonNull
    public final TextView inputText;

    @NonNull
    public final LanguageBar languageBar;

    @NonNull
    public final TextView outputLanguageName;

    @NonNull
    public final TextView outputText;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout resultControls;

    @NonNull
    public final LinearLayout resultToolbar;

    @NonNull
    public final ScrollView resultView;

    /**
     * Lookups run in field order; the first missing id throws, and no later id is looked up.
     */
    private CameraBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        actionButton = RequiredViews.find(rootView, R.id.action_button);
        cameraControls = RequiredViews.find(rootView, R.id.camera_controls);
        cropControls = RequiredViews.find(rootView, R.id.crop_controls);
        cropImageView = RequiredViews.find(rootView, R.id.crop_image_view);
        flashButton = RequiredViews.find(rootView, R.id.flash_button);
        inputLanguageName = RequiredViews.find(rootView, R.id.input_language_name);
        inputText = RequiredViews.find(rootView, R.id.input_text);
        // The include is found by the id language_bar, and its children are then searched below it
        // rather than below rootView, so an input_language elsewhere in camera is never matched.
        languageBar = new LanguageBar(RequiredViews.find(rootView, R.id.language_bar));
        outputLanguageName = RequiredViews.find(rootView, R.id.output_language_name);
        outputText = RequiredViews.find(rootView, R.id.output_text);
        previewView = RequiredViews.find(rootView, R.id.preview_view);
        progress = RequiredViews.find(rootView, R.id.progress);
        resultControls = RequiredViews.find(rootView, R.id.result_controls);
        resultToolbar = RequiredViews.find(rootView, R.id.result_toolbar);
        resultView = RequiredViews.find(rootView, R.id.result_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached, with no parent, for the caller to set as its content.
        return new CameraBinding((FrameLayout) inflater.inflate(R.layout.camera, null, false));
    }

    /**
     * The language bar (layout camera_language_bar, included as "language_bar").
     */
    public static final class LanguageBar {
        @NonNull
        public final TextView inputLanguage;

        @NonNull
        public final TextView outputLanguage;

        /**
         * Package-private, so only CameraBinding builds it, from the view found under
         * language_bar.
         */
        LanguageBar(@NonNull View rootView) {
            inputLanguage = RequiredViews.find(rootView, R.id.input_language);
            outputLanguage = RequiredViews.find(rootView, R.id.output_language);
        }
    }
}
