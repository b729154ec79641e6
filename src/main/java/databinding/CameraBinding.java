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
import androidx.viewbinding.ViewBindings;

import com.brilerel.translate.all.languages.R;
import com.canhub.cropper.CropImageView;

/**
 * The camera screen (layout camera): preview, cropper, language bar, controls and the result panel.
 */
public final class CameraBinding implements ViewBinding {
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

    private CameraBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        actionButton = find(rootView, R.id.action_button);
        cameraControls = find(rootView, R.id.camera_controls);
        cropControls = find(rootView, R.id.crop_controls);
        cropImageView = find(rootView, R.id.crop_image_view);
        flashButton = find(rootView, R.id.flash_button);
        inputLanguageName = find(rootView, R.id.input_language_name);
        inputText = find(rootView, R.id.input_text);
        languageBar = new LanguageBar(find(rootView, R.id.language_bar));
        outputLanguageName = find(rootView, R.id.output_language_name);
        outputText = find(rootView, R.id.output_text);
        previewView = find(rootView, R.id.preview_view);
        progress = find(rootView, R.id.progress);
        resultControls = find(rootView, R.id.result_controls);
        resultToolbar = find(rootView, R.id.result_toolbar);
        resultView = find(rootView, R.id.result_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return new CameraBinding((FrameLayout) inflater.inflate(R.layout.camera, null, false));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * The language bar (layout camera_language_bar, included as "language_bar").
     */
    public static final class LanguageBar {
        @NonNull
        public final TextView inputLanguage;

        @NonNull
        public final TextView outputLanguage;

        LanguageBar(@NonNull View rootView) {
            inputLanguage = find(rootView, R.id.input_language);
            outputLanguage = find(rootView, R.id.output_language);
        }
    }
}
